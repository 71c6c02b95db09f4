/*
 * Abstract data binding holder for the exam reminder onboarding page. It keeps the five minute
 * buttons and three text views as final fields. A concrete subclass supplies the views through the
 * constructor and implements setPage(OnboardingFragment).
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingFragment;

/**
 * Base for the exam reminder page (five minute buttons).
 * btnActionBg and both guidelines are accepted but not stored.
 */
public abstract class ReminderPageBinding extends ViewDataBinding {
    /**
     * The buttons are declared in lexical name order, so 10, 20 and 30 come before 3 and 5;
     * constructor arguments must follow that order.
     */
    public final TextView btn10min;
    public final TextView btn20min;
    public final TextView btn30min;
    public final TextView btn3min;
    public final TextView btn5min;
    public final TextView tvContent;
    public final TextView tvPage;
    public final TextView tvTitle;

    /**
     * Views in the order the implementation casts them.
     */
    public ReminderPageBinding(Object bindingComponent, View view, int localFieldCount,
            TextView btn10min, TextView btn20min, TextView btn30min, TextView btn3min, TextView btn5min,
            ConstraintLayout btnActionBg, Guideline guide, Guideline guide2, TextView tvContent, TextView tvPage,
            TextView tvTitle) {
        // The base class receives the binding component, root view and local field count as given.
        // The other views are stored without checks, and btnActionBg and the guidelines are
        // dropped.
        super(bindingComponent, view, localFieldCount);
        this.btn10min = btn10min;
        this.btn20min = btn20min;
        this.btn30min = btn30min;
        this.btn3min = btn3min;
        this.btn5min = btn5min;
        this.tvContent = tvContent;
        this.tvPage = tvPage;
        this.tvTitle = tvTitle;
    }

    public abstract void setPage(OnboardingFragment page);
}
