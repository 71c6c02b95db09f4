/*
 * Declares the parent binding type for the layout bound by SettingsBindingImpl, receiving every
 * mapped view by position from that subclass. The constructor hands the root and the
 * observed-field count to the base class, and line and lineClass are the only views kept as public
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no variable setter, so the subclass's setVariable has nothing to forward to.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final android.view.View line;
    public final android.view.View lineClass;

    /**
     * The parameter order is the contract with the subclass, which passes each view by its
     * position in this list.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView, com.google.android.material.checkbox.MaterialCheckBox checkAutoEdit, androidx.cardview.widget.CardView container, com.google.android.material.textfield.TextInputLayout etAssignment, com.google.android.material.textfield.TextInputLayout etClass, androidx.appcompat.widget.AppCompatAutoCompleteTextView etClassAuto, com.google.android.material.textfield.TextInputLayout etTimeLesson, com.google.android.material.textfield.TextInputLayout etTimeWeek, android.widget.ImageView icAssignment, android.widget.ImageView icClass, android.widget.ImageView icClassDate, android.widget.ImageView icDate, android.widget.ImageView icTime, android.view.View line, android.view.View lineClass, android.widget.RadioButton radioButton1, android.widget.RadioButton radioButton2, android.widget.RadioButton radioButton3, android.widget.RadioButton radioButton4, android.widget.RadioButton radioButton5, android.widget.RadioButton radioButton6, android.widget.RadioGroup radioGroup, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvClassEndDate, android.widget.TextView tvClassEndTime, android.widget.TextView tvEndDate, android.widget.TextView tvEndTime, android.widget.TextView tvStartDate, android.widget.TextView tvStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.lineClass = lineClass;
    }
}
