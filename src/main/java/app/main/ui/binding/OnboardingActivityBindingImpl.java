/*
 * Binds the onboarding activity layout to OnboardingActivityBinding. A three-slot array from
 * mapBindings holds the ConstraintLayout root at 0, the view pager at 1 and the button at 2. The
 * private constructor casts these into the superclass, tags the root and requests a rebind. The
 * synchronized methods share mDirtyFlags: 2 means a rebind is pending, and 0 means
 * executeBindings() has run.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.OnboardingActivity;
import net.zalnovan.sogangassist.utils.NonSwipeableViewPager;

public class OnboardingActivityBindingImpl extends OnboardingActivityBinding {
    /**
     * Layout id to slot; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.btn_fine, 2);
    }

    public OnboardingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus R.id.viewPager and R.id.btn_fine.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private OnboardingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The button from slot 2 goes first because the superclass takes btnFine before viewPager.
        super(bindingComponent, view, 0, (ExtendedFloatingActionButton) bindings[2],
                (NonSwipeableViewPager) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Stored under R.id.dataBinding so the binding can be retrieved from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Stays non-zero until executeBindings() resets it.
            mDirtyFlags = 2L;
        }
        // Schedules the pass that ends in executeBindings().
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
    public void setActivity(OnboardingActivity activity) {}

    @Override
    public void invalidateAll() {
        // Re-arms the pending state; requestRebind() below then schedules the pass that clears it.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.activity is accepted. The cast throws ClassCastException for any other non-null
        // type.
        if (BR.activity == variableId) {
            setActivity((OnboardingActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no fields are observed.
        return false;
    }
}
