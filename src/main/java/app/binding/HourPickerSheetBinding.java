/*
 * Binds an eleven-view card layout to the typed fields of its parent class, with one item variable
 * of type ReminderStepFragment. The id table gives each view a slot, and mapBindings fills a
 * 12-slot array from the tree. The private constructor then passes the slots to the parent in the
 * order its parameters expect, which differs from slot order. Afterwards only a dirty flag is
 * tracked under the instance lock: construction and invalidateAll set it, and executeBindings
 * clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding.ReminderStepFragment;
import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;

public class HourPickerSheetBinding extends AbstractHourPickerSheetBinding {

    /**
     * Views occupy slots 1 to 11; slot 0 is the root CardView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_page, 1);
        sViewsWithIds.put(R.id.guide, 2);
        sViewsWithIds.put(R.id.guide2, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.btn_action_bg, 6);
        sViewsWithIds.put(R.id.btn_1hour, 7);
        sViewsWithIds.put(R.id.btn_2hour, 8);
        sViewsWithIds.put(R.id.btn_6hour, 9);
        sViewsWithIds.put(R.id.btn_12hour, 10);
        sViewsWithIds.put(R.id.btn_24hour, 11);
    }
    public final androidx.cardview.widget.CardView root;

    public HourPickerSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the highest table entry is 11, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them on to the superclass.
    private HourPickerSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent's parameter list, not the table: slot 10 is passed
        // first and slot 7 second, so moving a view to a new slot means updating its index here
        // too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Requires the layout's root to be a CardView; any other root type fails this cast.
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        this.root.setTag(null);
        // Attaching the binding under R.id.dataBinding lets it be found again from the root view
        // alone.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Exactly one dirty bit is left set, so hasPendingBindings() returns true until executeBindings() clears it.
                mDirtyFlags = 0x2L;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body is empty: the item is not stored and the binding is not marked dirty.
     */
    @Override
    public void setItem(ReminderStepFragment item) {
    }

    /**
     * Overwritten in the constructor before requestRebind() is called, so the all-ones value
     * never reaches hasPendingBindings().
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is handled; a value that is not a ReminderStepFragment throws
        // ClassCastException, null is accepted, and other ids return false.
        if (BR.item == variableId) {
            setItem((ReminderStepFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no field change can trigger a rebind.
        return false;
    }
}
