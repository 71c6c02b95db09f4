/*
 * Declares the typed view fields of an action page layout and the setter for its page variable.
 * The constructor passes the binding component, root view and field count to ViewDataBinding. It
 * then keeps the action button and the two text views as public final fields.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.InstallStepFragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ActionPageBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton btnAction;
    public final TextView tvPage;
    public final TextView tvTitle;

    public ActionPageBinding(Object bindingComponent, View view, int localFieldCount,
            ExtendedFloatingActionButton btnAction, LinearLayout btnActionBg, Guideline guide, Guideline guide2,
            TextView tvPage, TextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.btnAction = btnAction;
        this.tvPage = tvPage;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations receive the page through setVariable when the variable id is BR.page.
     */
    public abstract void setPage(InstallStepFragment page);
}
