/*
 * Concrete binding for the MainActivity layout: a 13-slot array is filled from the view tree using
 * the id table, then passed slot by slot into the parent constructor. Afterwards the binding only
 * tracks whether a rebind is pending, using a flag guarded by its own monitor. Construction and
 * invalidateAll set that flag and schedule a pass, and executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.MainActivity;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Twelve ids in slots 1 to 12; slot 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.main_work_view, 1);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_no_deadline, 2);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.toolbar, 3);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.guide, 4);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.container, 5);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.btn_add, 6);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.btn_move_today, 7);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_month, 8);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_month_first, 9);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.tv_month_second, 10);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.calendarView, 11);
        sViewsWithIds.put(net.zalnovan.sogangassist.R.id.adView, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot, 12, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them on to the superclass; the guidelines are not mapped.
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. The two nulls hold the guideline parameters'
        // positions so the remaining views still line up with the parent's list.
        super(bindingComponent, root, 0
            , (AdView) bindings[12]
            , (ExtendedFloatingActionButton) bindings[6]
            , (ExtendedFloatingActionButton) bindings[7]
            , (MaterialCalendarView) bindings[11]
            , (CardView) bindings[5]
            , (View) bindings[4]
            , null
            , null
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[3]
            , (TextSwitcher) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            );
        // Slot 0 must be a ConstraintLayout root, or this cast throws.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be found
        // again from the view alone.
        root.setTag(R.id.dataBinding, this);
        // Uses the same lock as executeBindings() and hasPendingBindings(), so the flag writes do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; executeBindings runs later and clears the flag.
        requestRebind();
    }

    // Nothing is bound, so only the pending flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Pending while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; after executeBindings stores 0L, this falls through to
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing, so the call changes neither the flags nor any view.
     */
    @Override
    public void setActivity(MainActivity activity) {
    }

    /**
     * Starts as all ones but is set to 0x2L in the constructor before requestRebind() runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.activity is accepted, and other ids return false. A null value passes the cast,
        // while an object that is not a MainActivity throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since none were registered.
        return false;
    }
}
