/*
 * Binds a splash layout that has no title or line view to SplashActivityBinding. mapBindings fills
 * five slots: the ConstraintLayout root and four ids. The private constructor passes null for
 * appTitle and line, so code reading those fields through this binding must handle null. It then
 * tags the root, sets mDirtyFlags to 2 under the object's lock and requests a rebind.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SplashActivity;

public class SplashActivityBindingCompactImpl extends SplashActivityBinding {
    /**
     * Layout id to slot. For example, R.id.devLogo maps to slot 4 here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.imgBackground, 1);
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.devLogo, 4);
    }

    public SplashActivityBindingCompactImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus imgBackground, imgLogo, progressBar and devLogo.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // This layout has no title and no line, so both are passed as null.
    private SplashActivityBindingCompactImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // devLogo from slot 4 is the second argument because the superclass lists it right after
        // the title.
        super(bindingComponent, view, 0, null, (ImageView) bindings[4], (CircleImageView) bindings[1],
                (ImageView) bindings[2], null, (CircularProgressIndicator) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero until executeBindings() clears it.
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
    public void setActivity(SplashActivity activity) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-arms the pending state until the next executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A non-null value that is not a SplashActivity throws
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((SplashActivity) variable);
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
