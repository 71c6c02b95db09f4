/*
 * Binds the notifications activity layout, with a ConstraintLayout root, to
 * NotificationsActivityBinding. Construction maps six ids plus the root into seven slots and casts
 * them into the superclass fields. It then tags the root and requests a rebind. setVariable with
 * BR.activity routes to setActivity, which keeps the activity in mActivity. mDirtyFlags, read and
 * written under this object's lock, tracks whether a rebind is pending.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.NotificationsActivity;

public class NotificationsActivityBindingImpl extends NotificationsActivityBinding {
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
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.empty_message, 6);
    }

    public NotificationsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots. For example, R.id.recyclerView maps to 5 and R.id.empty_message to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private NotificationsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (appTitle) comes first because the superclass takes the title before the
        // background, which sits in slot 1.
        super(bindingComponent, view, 0, (TextView) bindings[3], (View) bindings[1], (CardView) bindings[4],
                (TextView) bindings[6], (RecyclerView) bindings[5], (Toolbar) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root so it can be recovered from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() reports true until executeBindings() runs.
            mDirtyFlags = 2L;
        }
        // Schedules the rebind pass that ends in executeBindings().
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

    /**
     * Stores the reference only. mDirtyFlags is not touched, so hasPendingBindings() gives the same answer as
     * before the call.
     */
    @Override
    public void setActivity(NotificationsActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as the constructor uses, so hasPendingBindings() is true again until the
            // next executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A NotificationsActivity or null is stored. A non-null value of any other type throws
        // ClassCastException in the cast.
        if (BR.activity == variableId) {
            setActivity((NotificationsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no local fields are observed.
        return false;
    }
}
