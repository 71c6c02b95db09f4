/*
 * Binds the settings activity layout, rooted in a ConstraintLayout, to SettingsActivityBinding.
 * Four ids plus the root fill five slots. The private constructor casts them into the superclass,
 * then tags the root and requests a rebind. setVariable with BR.activity routes to setActivity,
 * which stores the activity so getActivity() can return it. mDirtyFlags is guarded by this
 * object's monitor and is non-zero while a rebind is pending.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {
    /**
     * Layout id to slot; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.appTitle, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots. For example, R.id.fragment_container maps to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (appTitle) comes first, then background from slot 1, fragmentContainer from 4 and
        // toolbar from 2.
        super(bindingComponent, view, 0, (TextView) bindings[3], (View) bindings[1], (FrameLayout) bindings[4],
                (Toolbar) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets the binding be retrieved from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() returns true until executeBindings() runs.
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
    public void setActivity(SettingsActivity activity) {
        // Only stores the reference. The dirty flags are left as they are and no rebind is
        // requested.
        this.mActivity = activity;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Back to 2, so hasPendingBindings() is true until the next executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value of another type throws ClassCastException; other ids return false.
        if (BR.activity == variableId) {
            setActivity((SettingsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields were registered.
        return false;
    }
}
