/*
 * Binds an eleven-view card layout, with a MinuteStepFragment item variable, to the typed fields
 * of its parent. The id table assigns slots 1 to 11, and mapBindings fills a 12-slot array with
 * the root at 0. The private constructor passes the slots in the parent's parameter order. After
 * construction only a dirty flag is tracked under the instance lock: construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding.MinuteStepFragment;
import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;

public class MinutePickerBinding extends AbstractMinutePickerBinding {

    /**
     * Slot numbers here must agree with the indices used in the private constructor.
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
        sViewsWithIds.put(R.id.btn_3min, 7);
        sViewsWithIds.put(R.id.btn_5min, 8);
        sViewsWithIds.put(R.id.btn_10min, 9);
        sViewsWithIds.put(R.id.btn_20min, 10);
        sViewsWithIds.put(R.id.btn_30min, 11);
    }
    public final androidx.cardview.widget.CardView root;

    public MinutePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the highest entry is 11, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them on to the superclass.
    private MinutePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 9 goes first, then 10, 11, 7
        // and 8, so any slot change must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root must be a CardView for this cast to succeed.
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        this.root.setTag(null);
        // Lets the binding be found from the root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A single remaining dirty bit keeps hasPendingBindings() true until executeBindings() resets the flags.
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

    @Override
    public void setItem(MinuteStepFragment item) {
    }

    /**
     * Overwritten with 0x2L in the constructor before requestRebind() is called.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resets the flag to 0x2L regardless of its previous value and schedules a pass.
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
        // Only BR.item is handled; null passes the cast, a value that is not a MinuteStepFragment
        // throws ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setItem((MinuteStepFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so this never triggers a rebind.
        return false;
    }
}
