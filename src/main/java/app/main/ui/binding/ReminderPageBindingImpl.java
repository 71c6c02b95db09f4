/*
 * Binds a reminder page layout, rooted in a CardView, to ReminderPageBinding. Eleven ids plus the
 * root fill a twelve-slot array. The private constructor passes the five btn_*min views, the
 * background layout, two guidelines and three text views to the superclass by slot index. It then
 * tags the root and requests a rebind. The page variable is typed as OnboardingFragment and
 * reaches setPage through setVariable with BR.page. Every access to mDirtyFlags is synchronized on
 * this object.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingFragment;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;

public class ReminderPageBindingImpl extends ReminderPageBinding {
    /**
     * Layout id to slot. For example, R.id.btn_3min is 7 and R.id.btn_30min is 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    static {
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

    public ReminderPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twelve slots: the root at 0 plus eleven ids at 1 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private ReminderPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The first five arguments are slots 9, 10, 11, 7 and 8, that is btn_10min, btn_20min,
        // btn_30min, btn_3min and btn_5min. Check the superclass parameter list before changing
        // any of these indices.
        super(bindingComponent, view, 0, (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[6],
                (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[5], (TextView) bindings[1],
                (TextView) bindings[4]);
        mboundView0 = (CardView) bindings[0];
        // Clears the root's plain tag; the binding is kept under R.id.dataBinding on the next
        // line.
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Left non-zero so that hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Schedules the pass that ends in executeBindings().
        requestRebind();
    }

    /**
     * Clears all bits under the same lock hasPendingBindings() reads with.
     */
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
    public void setPage(OnboardingFragment page) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as at construction; requestRebind() then schedules the clearing pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A non-null value that is not an OnboardingFragment throws
        // ClassCastException.
        if (BR.page == variableId) {
            setPage((OnboardingFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }
}
