/*
 * Declares the settings activity layout binding. It holds a title text, background view, fragment
 * container and toolbar as public final fields, plus the mActivity variable with an abstract
 * setter and a getter. The constructor forwards the component, root view and field count to
 * ViewDataBinding before storing the four views.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import net.zalnovan.sogangassist.activity.SettingsActivity;

public abstract class SettingsActivityBinding extends ViewDataBinding {
    /**
     * Set by the implementation's setActivity; null until then.
     */
    public SettingsActivity mActivity;
    public final TextView appTitle;
    public final View background;
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;

    public SettingsActivityBinding(Object bindingComponent, View view, int localFieldCount, TextView appTitle,
            View background, FrameLayout fragmentContainer, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appTitle = appTitle;
        this.background = background;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(SettingsActivity activity);

    /**
     * Returns whatever the last setActivity call stored, or null if none has.
     */
    public SettingsActivity getActivity() {
        return mActivity;
    }
}
