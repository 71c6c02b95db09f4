/*
 * Binds a content card layout to ContentCardBinding, with the root CardView doubling as the card
 * field. The public constructor maps three views. The private one passes them to the superclass,
 * tags the root and requests a rebind. mDirtyFlags is set to 1 at construction and by
 * invalidateAll(), zeroed by executeBindings() and read by hasPendingBindings(), always under this
 * object's lock.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.sogangassist.R;

public class ContentCardBindingImpl extends ContentCardBinding {
    /**
     * Layout id to slot; slot 0 is the root card itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    public ContentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root card at 0, R.id.tv_content at 1 and R.id.button at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private ContentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root CardView from slot 0 is handed to the superclass as card, so no separate root
        // field is needed here.
        super(bindingComponent, view, 0, (ExtendedFloatingActionButton) bindings[2], (CardView) bindings[0],
                (TextView) bindings[1]);
        // card was assigned by the superclass constructor just above, so it already holds
        // bindings[0] at this point.
        card.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts at 1 rather than 2. Any non-zero value keeps hasPendingBindings() true.
            mDirtyFlags = 1L;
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
    public void invalidateAll() {
        synchronized (this) {
            // Same value as at construction, so hasPendingBindings() turns true again until the
            // scheduled pass runs executeBindings().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted: every call returns false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no local fields were registered.
        return false;
    }
}
