/*
 * Concrete binding for the layout used with EditActivity, turning an inflated view tree into the
 * typed fields its parent declares. The static table assigns each view id a slot. The public
 * constructor has the base library fill a 39-slot array from the tree, and the private constructor
 * casts each slot into the parent's constructor by position. After that the binding only tracks a
 * dirty flag under its own lock: construction and invalidateAll set it and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.zalnovan.sogangassist.activity.EditActivity;

public class EditActivityBindingImpl extends EditActivityBinding {

    /**
     * Maps a view id from the layout to its slot in the bindings array; slot 0 is kept for the
     * root, so entries start at 1. Changing a slot number here means changing the matching index
     * in the private constructor as well.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.background, 1);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.toolbar, 2);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_time, 3);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_sub_name, 4);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_class_name, 5);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.guide, 6);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_icon, 7);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_check, 8);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.guide2, 9);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.container, 10);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip_scroll, 11);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip_group, 12);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip1, 13);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip2, 14);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip3, 15);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip4, 16);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip5, 17);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.chip6, 18);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.check_auto_edit, 19);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_class, 20);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.et_class, 21);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.et_class_auto, 22);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_time, 23);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.et_time_week, 24);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.et_time_lesson, 25);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.line_class, 26);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.line, 27);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_date, 28);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_start_date, 29);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_start_time, 30);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_end_date, 31);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_end_time, 32);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_class_date, 33);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_class_end_date, 34);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_class_end_time, 35);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.ic_assignment, 36);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.et_assignment, 37);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.adView, 38);
    }
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public EditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 39 is the array size: the highest slot in sViewsWithIds is 38, plus slot 0 for the root.
        // Adding a view at slot 39 would require raising this count to 40 so the array has that
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them on to the superclass.
    private EditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to react to. Each
        // cast must match the view class in the layout or construction fails with
        // ClassCastException; a slot whose view was not found stays null and passes the cast.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[38]
            , (android.view.View) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root view given to mapBindings, so this cast requires the layout's root
        // to be a ConstraintLayout.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is cleared, then the binding is attached under the R.id.dataBinding key so
        // code holding only the root view can get back to this binding.
        this.root.setTag(null);
        root.setTag(net.zalnovan.sogangassist.R.id.dataBinding, this);
        // The same lock guards the flags in executeBindings() and hasPendingBindings(), so this write and those reads do not
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here, so the flag set above stays
        // pending until the scheduled pass clears it.
        requestRebind();
    }

    // Nothing is bound, so only the pending flags are cleared.
    @Override
    public void executeBindings() {
        // Reset under the same lock as every other flag write, so a concurrent invalidateAll
        // either lands before this reset or sets the flag again after it and requests another
        // pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Pending while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so 0x2L from construction or invalidateAll reads as
            // pending, while 0L after executeBindings does not.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body is empty: a call stores nothing and does not mark the binding dirty.
     */
    @Override
    public void setActivity(EditActivity activity) {
    }

    /**
     * Starts as all ones, but the constructor overwrites it with 0x2L before requestRebind() runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Marks the binding dirty the same way the constructor does and asks for a new pass; repeated
     * calls before the pass runs leave the flag at 0x2L rather than adding bits.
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
        // Only BR.activity is recognized; for any other id nothing happens, and false tells the
        // caller the layout has no such variable. A null value passes the cast, while an object of
        // another type throws ClassCastException.
        if (net.zalnovan.sogangassist.BR.activity == variableId) {
            setActivity((EditActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no change
        // notification can ask for a rebind.
        return false;
    }
}
