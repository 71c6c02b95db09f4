/*
 * Binds the permission activity layout, with a ConstraintLayout root, to
 * PermissionActivityBinding. mapBindings fills ten slots: the root at 0 and nine ids at 1 to 9.
 * The private constructor casts them into the superclass in its alphabetical parameter order, then
 * tags the root and requests a rebind. mDirtyFlags is set to 2 at construction and by
 * invalidateAll(), and executeBindings() zeroes it. BR.activity is the only variable id
 * setVariable accepts.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.PermissionActivity;

public class PermissionActivityBindingImpl extends PermissionActivityBinding {
    /**
     * Layout id to slot. For example, R.id.title is 1 and R.id.btn_confirm is 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.info_message, 2);
        sViewsWithIds.put(R.id.ic_location, 3);
        sViewsWithIds.put(R.id.tv_location_title, 4);
        sViewsWithIds.put(R.id.tv_location_summary, 5);
        sViewsWithIds.put(R.id.ic_dnd, 6);
        sViewsWithIds.put(R.id.tv_dnd_title, 7);
        sViewsWithIds.put(R.id.tv_dnd_summary, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public PermissionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private PermissionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Worked mapping: btnConfirm comes from slot 9, icDnd from 6 and icLocation from 3. The
        // text views come from slots 2, 1, 8, 7, 5 and 4, matching infoMessage, title,
        // tvDndSummary, tvDndTitle, tvLocationSummary and tvLocationTitle.
        super(bindingComponent, view, 0, (ExtendedFloatingActionButton) bindings[9], (ImageView) bindings[6],
                (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets the binding be recovered from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() is true until executeBindings() clears it.
            mDirtyFlags = 2L;
        }
        // Schedules the rebind pass that leads to executeBindings().
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reads the flags under the same lock executeBindings() writes them with.
     */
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
    public void setActivity(PermissionActivity activity) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Back to 2, so hasPendingBindings() reports true until the rescheduled pass clears
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value of another type fails the cast with ClassCastException; any other id
        // returns false.
        if (BR.activity == variableId) {
            setActivity((PermissionActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count passed up was 0, so this always reports no
        // change.
        return false;
    }
}
