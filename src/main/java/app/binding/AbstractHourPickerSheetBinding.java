/*
 * Holds the views of the lecture hour picker page as public final fields for direct access to its
 * five hour buttons and three text views. A concrete subclass fills them once through the
 * constructor, in a fixed argument order. setItem is the single hook through which a
 * ReminderStepFragment is handed to the layout; the class itself adds no behaviour beyond storing
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.ReminderStepFragment;

/**
 * Base for the lecture hour picker page (five hour buttons).
 * btnActionBg and both guidelines are accepted but not stored.
 */
public abstract class AbstractHourPickerSheetBinding extends ViewDataBinding {
    public final TextView btn12hour;
    public final TextView btn1hour;
    public final TextView btn24hour;
    public final TextView btn2hour;
    public final TextView btn6hour;
    public final TextView tvContent;
    public final TextView tvPage;
    public final TextView tvTitle;

    /**
     * Views in the order the implementation casts them.
     */
    public AbstractHourPickerSheetBinding(Object bindingComponent, View view, int localFieldCount,
            TextView btn12hour, TextView btn1hour, TextView btn24hour, TextView btn2hour, TextView btn6hour,
            ConstraintLayout btnActionBg, Guideline guide, Guideline guide2, TextView tvContent, TextView tvPage,
            TextView tvTitle) {
        // localFieldCount goes straight to ViewDataBinding; the view becomes the binding's root.
        super(bindingComponent, view, localFieldCount);
        this.btn12hour = btn12hour;
        this.btn1hour = btn1hour;
        this.btn24hour = btn24hour;
        this.btn2hour = btn2hour;
        this.btn6hour = btn6hour;
        this.tvContent = tvContent;
        this.tvPage = tvPage;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding implements this; it receives the fragment as the layout's item
     * variable.
     */
    public abstract void setItem(ReminderStepFragment item);
}
