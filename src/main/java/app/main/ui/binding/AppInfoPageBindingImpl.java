/*
 * Binds an app info page layout, rooted in a ConstraintLayout, to AppInfoPageBinding. Construction
 * maps four views, with the root in slot 0, and passes the icon and both text views to the
 * superclass by slot index. It then tags the root with this binding and requests a rebind. The
 * dirty flag is set to 2 at construction and by invalidateAll(), and executeBindings() clears it.
 * hasPendingBindings() reads it, and all of these hold the object's lock.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.onboarding.AppInfo;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;

public class AppInfoPageBindingImpl extends AppInfoPageBinding {
    /**
     * Layout id to slot index; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ic_icon, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
    }

    public AppInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus three ids. For example, R.id.tv_app_name maps to 3, so
        // bindings[3] becomes tvAppName.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private AppInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Content sits in slot 2 and the app name in slot 3. That is why the text view arguments
        // read 3 then 2, matching the superclass order tvAppName, tvContent.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero until executeBindings() resets it.
            mDirtyFlags = 2L;
        }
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
    public void setPage(AppInfo page) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.page; every other id gives false. A non-null value that is not
        // an AppInfo throws ClassCastException.
        if (BR.page == variableId) {
            setPage((AppInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since zero local fields were passed up, so this reports no
        // change.
        return false;
    }
}
