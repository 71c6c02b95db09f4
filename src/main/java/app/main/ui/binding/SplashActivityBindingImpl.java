/*
 * Binds the full splash activity layout, rooted in a ConstraintLayout, to SplashActivityBinding.
 * mapBindings fills seven slots, the root plus six ids. The private constructor casts them into
 * the superclass, so appTitle and line are both filled from the layout, then tags the root and
 * requests a rebind. BR.activity is the only id setVariable accepts. mDirtyFlags, guarded by the
 * object's monitor, stays 2 until executeBindings() zeroes it.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SplashActivity;

public class SplashActivityBindingImpl extends SplashActivityBinding {
    /**
     * Layout id to slot; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.imgBackground, 1);
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.appTitle, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.devLogo, 6);
    }

    public SplashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots. For example, R.id.line is 3 and R.id.appTitle is 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private SplashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (ImageView) bindings[6],
                (CircleImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3],
                (CircularProgressIndicator) bindings[5]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets the binding be recovered from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() reports true until executeBindings() runs.
            mDirtyFlags = 2L;
        }
        // Schedules the pass that ends in executeBindings().
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is what makes hasPendingBindings() return false.
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reads the flags under the lock executeBindings() uses.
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
    public void setActivity(SplashActivity activity) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Back to 2, so a rebind is pending again until the scheduled pass runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value of another type throws ClassCastException; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((SplashActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as zero local fields were registered.
        return false;
    }
}
