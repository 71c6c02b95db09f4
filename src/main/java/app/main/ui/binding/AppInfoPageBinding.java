/*
 * Holds the app name and content text views of an app info page layout and declares the setter for
 * its AppInfo page variable. The constructor passes the component, root view and field count to
 * ViewDataBinding before storing both views.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.onboarding.AppInfo;

public abstract class AppInfoPageBinding extends ViewDataBinding {
    public final TextView tvAppName;
    public final TextView tvContent;

    public AppInfoPageBinding(Object bindingComponent, View view, int localFieldCount, ImageView icIcon,
            TextView tvAppName, TextView tvContent) {
        super(bindingComponent, view, localFieldCount);
        this.tvAppName = tvAppName;
        this.tvContent = tvContent;
    }

    public abstract void setPage(AppInfo page);
}
