/*
 * Declares the typed view handles for the layout bound with EditActivity, along with the single
 * variable slot that layout accepts. A concrete subclass finds the views in the inflated tree and
 * passes them into the constructor by position. The constructor hands the root and the
 * observed-field count to the base library class, then keeps each view in a public final field.
 * Callers read those fields to reach views directly instead of looking them up by id. The activity
 * is assigned either through setActivity or through the generic setVariable path that forwards to
 * it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.zalnovan.sogangassist.activity.EditActivity;

/**
 * Abstract because the subclass supplies the variable setter and the binding steps; the fields
 * below are fixed for the life of the instance.
 */
public abstract class EditActivityBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor from the view the subclass found for it, so
     * it holds whatever was passed, including null if that view was absent from the tree.
     */
    public final com.google.android.gms.ads.AdView adView;
    public final android.view.View background;
    public final com.google.android.material.checkbox.MaterialCheckBox checkAutoEdit;
    public final com.google.android.material.chip.Chip chip1;
    public final com.google.android.material.chip.Chip chip2;
    public final com.google.android.material.chip.Chip chip3;
    public final com.google.android.material.chip.Chip chip4;
    public final com.google.android.material.chip.Chip chip5;
    public final com.google.android.material.chip.Chip chip6;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final com.google.android.material.textfield.TextInputLayout etAssignment;
    public final com.google.android.material.textfield.TextInputLayout etClass;
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView etClassAuto;
    public final com.google.android.material.textfield.TextInputLayout etTimeLesson;
    public final com.google.android.material.textfield.TextInputLayout etTimeWeek;
    public final android.view.View guide2;
    public final android.widget.ImageView icAssignment;
    public final android.widget.ImageView icCheck;
    public final android.widget.ImageView icClassDate;
    public final android.widget.ImageView icDate;
    public final android.widget.ImageView icIcon;
    public final android.widget.ImageView icTime;
    public final android.view.View line;
    public final android.view.View lineClass;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView tvClassEndDate;
    public final android.widget.TextView tvClassEndTime;
    public final android.widget.TextView tvClassName;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvStartDate;
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvSubName;
    public final android.widget.TextView tvTime;

    /**
     * Parameters must arrive in exactly this order because the subclass fills them by position
     * from its bindings array; swapping two arguments of the same type still compiles but wires
     * the wrong view to a field. _localFieldCount sizes the base class's table of observed fields,
     * and the shown subclass passes 0.
     */
    public EditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView, android.view.View background, com.google.android.material.checkbox.MaterialCheckBox checkAutoEdit, com.google.android.material.chip.Chip chip1, com.google.android.material.chip.Chip chip2, com.google.android.material.chip.Chip chip3, com.google.android.material.chip.Chip chip4, com.google.android.material.chip.Chip chip5, com.google.android.material.chip.Chip chip6, com.google.android.material.chip.ChipGroup chipGroup, android.widget.HorizontalScrollView chipScroll, androidx.cardview.widget.CardView container, com.google.android.material.textfield.TextInputLayout etAssignment, com.google.android.material.textfield.TextInputLayout etClass, androidx.appcompat.widget.AppCompatAutoCompleteTextView etClassAuto, com.google.android.material.textfield.TextInputLayout etTimeLesson, com.google.android.material.textfield.TextInputLayout etTimeWeek, androidx.constraintlayout.widget.Guideline guide, android.view.View guide2, android.widget.ImageView icAssignment, android.widget.ImageView icCheck, android.widget.ImageView icClass, android.widget.ImageView icClassDate, android.widget.ImageView icDate, android.widget.ImageView icIcon, android.widget.ImageView icTime, android.view.View line, android.view.View lineClass, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvClassEndDate, android.widget.TextView tvClassEndTime, android.widget.TextView tvClassName, android.widget.TextView tvEndDate, android.widget.TextView tvEndTime, android.widget.TextView tvStartDate, android.widget.TextView tvStartTime, android.widget.TextView tvSubName, android.widget.TextView tvTime) {
        // The base class must be set up first, since it owns the root view and the requestRebind
        // machinery the subclass calls right after this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.background = background;
        this.checkAutoEdit = checkAutoEdit;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.chipGroup = chipGroup;
        this.etAssignment = etAssignment;
        this.etClass = etClass;
        this.etClassAuto = etClassAuto;
        this.etTimeLesson = etTimeLesson;
        this.etTimeWeek = etTimeWeek;
        this.guide2 = guide2;
        this.icAssignment = icAssignment;
        this.icCheck = icCheck;
        this.icClassDate = icClassDate;
        this.icDate = icDate;
        this.icIcon = icIcon;
        this.icTime = icTime;
        this.line = line;
        this.lineClass = lineClass;
        this.toolbar = toolbar;
        this.tvClassEndDate = tvClassEndDate;
        this.tvClassEndTime = tvClassEndTime;
        this.tvClassName = tvClassName;
        this.tvEndDate = tvEndDate;
        this.tvEndTime = tvEndTime;
        this.tvStartDate = tvStartDate;
        this.tvStartTime = tvStartTime;
        this.tvSubName = tvSubName;
        this.tvTime = tvTime;
    }

    /**
     * Implemented by the subclass; its setVariable forwards here when the id is BR.activity, so
     * both paths end in the same place.
     */
    public abstract void setActivity(EditActivity activity);
}
