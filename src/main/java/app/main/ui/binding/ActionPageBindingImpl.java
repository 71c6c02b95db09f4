/*
 * Connects an action page layout, whose root is a CardView, to ActionPageBinding. The public
 * constructor maps the view tree into an array of views. The private constructor casts each slot
 * into the superclass fields, marks the binding dirty and requests a rebind. mDirtyFlags is the
 * only state the binding methods share, and they guard it with this object's monitor.
 * executeBindings() zeroes it, invalidateAll() sets it again, and hasPendingBindings() reports
 * whether it is non-zero.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.InstallStepFragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;

public class ActionPageBindingImpl extends ActionPageBinding {
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is taken by the root, so
     * these ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_page, 1);
        sViewsWithIds.put(R.id.guide, 2);
        sViewsWithIds.put(R.id.guide2, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_action_bg, 5);
        sViewsWithIds.put(R.id.btn_action, 6);
    }

    public ActionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 plus the six ids above. For example, R.id.btn_action lands in
        // bindings[6] and becomes btnAction.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private ActionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are picked by slot index, not in slot order, so changing the id map means
        // changing these indices too.
        super(bindingComponent, view, 0, (ExtendedFloatingActionButton) bindings[6], (LinearLayout) bindings[5],
                (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        mboundView0 = (CardView) bindings[0];
        // Clears the root's plain tag; the binding itself is stored under R.id.dataBinding on the
        // next line.
        mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() returns true until executeBindings() clears it.
            mDirtyFlags = 2L;
        }
        // Asks ViewDataBinding to schedule a rebind pass, which ends in executeBindings() zeroing
        // the flags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPage(InstallStepFragment page) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false. A non-null value of another type makes the cast
        // throw ClassCastException.
        if (BR.page == variableId) {
            setPage((InstallStepFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were registered with the superclass, so there is nothing
        // to observe.
        return false;
    }
}
