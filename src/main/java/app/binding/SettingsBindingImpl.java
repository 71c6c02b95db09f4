/*
 * Concrete binding whose root is a ConstraintLayout. The id table gives 29 views the slots 1 to
 * 29, and mapBindings fills a 30-slot array. The private constructor then passes the slots to the
 * parent in its parameter order. The layout has no variables, so setVariable rejects every id. The
 * binding only tracks a pending-rebind flag under its own lock, which construction and
 * invalidateAll set and executeBindings clears.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import net.zalnovan.sogangassist.R;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Slot 0 is the root and ids occupy 1 through 29; each number must match an index in the
     * private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioButton1, 4);
        sViewsWithIds.put(R.id.radioButton2, 5);
        sViewsWithIds.put(R.id.radioButton3, 6);
        sViewsWithIds.put(R.id.radioButton4, 7);
        sViewsWithIds.put(R.id.radioButton5, 8);
        sViewsWithIds.put(R.id.radioButton6, 9);
        sViewsWithIds.put(R.id.check_auto_edit, 10);
        sViewsWithIds.put(R.id.ic_class, 11);
        sViewsWithIds.put(R.id.et_class, 12);
        sViewsWithIds.put(R.id.et_class_auto, 13);
        sViewsWithIds.put(R.id.ic_time, 14);
        sViewsWithIds.put(R.id.et_time_week, 15);
        sViewsWithIds.put(R.id.et_time_lesson, 16);
        sViewsWithIds.put(R.id.line_class, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.ic_date, 19);
        sViewsWithIds.put(R.id.tv_start_date, 20);
        sViewsWithIds.put(R.id.tv_start_time, 21);
        sViewsWithIds.put(R.id.tv_end_date, 22);
        sViewsWithIds.put(R.id.tv_end_time, 23);
        sViewsWithIds.put(R.id.ic_class_date, 24);
        sViewsWithIds.put(R.id.tv_class_end_date, 25);
        sViewsWithIds.put(R.id.tv_class_end_time, 26);
        sViewsWithIds.put(R.id.ic_assignment, 27);
        sViewsWithIds.put(R.id.et_assignment, 28);
        sViewsWithIds.put(R.id.adView, 29);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 is the highest slot, 29, plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them on to the superclass.
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Views go in the parent's parameter order, with slot 29 first and
        // slot 10 second; a cast that does not match the layout's view class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (AdView) bindings[29]
            , (MaterialCheckBox) bindings[10]
            , (CardView) bindings[2]
            , (TextInputLayout) bindings[28]
            , (TextInputLayout) bindings[12]
            , (AppCompatAutoCompleteTextView) bindings[13]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[15]
            , (ImageView) bindings[27]
            , (ImageView) bindings[11]
            , (ImageView) bindings[24]
            , (ImageView) bindings[19]
            , (ImageView) bindings[14]
            , (View) bindings[18]
            , (View) bindings[17]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioGroup) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        // Requires the root to be a ConstraintLayout.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Attaches the binding to the root under R.id.dataBinding so it can be looked up from that
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Written under the same lock that executeBindings() and hasPendingBindings() use for the flags.
                mDirtyFlags = 0x2L;
        }
        // Schedules the pass that will call executeBindings and clear the flag.
        requestRebind();
    }

    // Nothing is bound, so only the pending flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Pending while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // 0x2L after construction or invalidateAll reads as pending; 0L after executeBindings
            // does not.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaced by 0x2L in the constructor before requestRebind() runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the flag to the same single bit as the constructor, so repeated calls before the pass
     * leave it unchanged.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
