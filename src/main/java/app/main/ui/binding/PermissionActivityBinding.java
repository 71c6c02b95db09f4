/*
 * Declares the permission activity layout binding. It keeps a confirm button and six text views:
 * the page title, an info message, and a title and summary for each of the location and dnd rows.
 * It also declares an abstract setter for the PermissionActivity variable. The constructor
 * forwards the component, root view and field count to ViewDataBinding and stores those seven
 * views.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.sogangassist.activity.PermissionActivity;

public abstract class PermissionActivityBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton btnConfirm;
    public final TextView infoMessage;
    public final TextView title;
    public final TextView tvDndSummary;
    public final TextView tvDndTitle;
    public final TextView tvLocationSummary;
    public final TextView tvLocationTitle;

    /**
     * Parameters are in alphabetical order of their names, so callers must pass views by name
     * rather than by layout position.
     */
    public PermissionActivityBinding(Object bindingComponent, View view, int localFieldCount,
            ExtendedFloatingActionButton btnConfirm, ImageView icDnd, ImageView icLocation, TextView infoMessage,
            TextView title, TextView tvDndSummary, TextView tvDndTitle, TextView tvLocationSummary,
            TextView tvLocationTitle) {
        super(bindingComponent, view, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.infoMessage = infoMessage;
        this.title = title;
        this.tvDndSummary = tvDndSummary;
        this.tvDndTitle = tvDndTitle;
        this.tvLocationSummary = tvLocationSummary;
        this.tvLocationTitle = tvLocationTitle;
    }

    public abstract void setActivity(PermissionActivity activity);
}
