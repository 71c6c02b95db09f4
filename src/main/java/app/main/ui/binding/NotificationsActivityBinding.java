/*
 * Declares the notifications activity layout binding. It holds the title text, background view,
 * empty-message text, list and toolbar as public final fields. It also holds the mActivity
 * variable field, which implementations fill through setActivity. The constructor forwards the
 * component, root view and field count to ViewDataBinding and then stores the five views.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.sogangassist.activity.NotificationsActivity;

public abstract class NotificationsActivityBinding extends ViewDataBinding {
    /**
     * Written by the implementation's setActivity; null until that is called.
     */
    public NotificationsActivity mActivity;
    public final TextView appTitle;
    public final View background;
    public final TextView emptyMessage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Parameters are in alphabetical order of their names, so callers pass views by name, not by
     * layout position.
     */
    public NotificationsActivityBinding(Object bindingComponent, View view, int localFieldCount, TextView appTitle,
            View background, CardView container, TextView emptyMessage, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appTitle = appTitle;
        this.background = background;
        this.emptyMessage = emptyMessage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(NotificationsActivity activity);
}
