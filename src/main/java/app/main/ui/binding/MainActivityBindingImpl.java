/*
 * Binds the main activity layout, rooted in a ConstraintLayout, to MainActivityBinding. The public
 * constructor maps fourteen ids plus the root into a fifteen-slot array. The private constructor
 * casts each slot to its view type and hands them to the superclass in its parameter order. It
 * then tags the root with this binding and schedules a rebind. BR.activity is the only variable id
 * for which setVariable returns true. invalidateAll() restores the dirty value 2 and requests
 * another rebind, so hasPendingBindings() stays true until executeBindings() runs.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainActivityBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.zalnovan.sogangassist.BR;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.MainActivity;

public class MainActivityBindingImpl extends MainActivityBinding {
    /**
     * Layout id to slot index. Slot 0 is the root, and the highest slot, 14, is R.id.adView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor replaces it with 2 before requestRebind() runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.main_work_view, 1);
        sViewsWithIds.put(R.id.tv_no_deadline, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.guide2, 5);
        sViewsWithIds.put(R.id.guide3, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
        sViewsWithIds.put(R.id.btn_move_today, 9);
        sViewsWithIds.put(R.id.tv_month, 10);
        sViewsWithIds.put(R.id.tv_month_first, 11);
        sViewsWithIds.put(R.id.tv_month_second, 12);
        sViewsWithIds.put(R.id.calendarView, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 is the slot count: the root at 0 plus the fourteen mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The AdView from slot 14
        // comes first, and the toolbar from slot 3 is tenth. Slot 4 is passed as a plain View,
        // unlike the Guideline slots 5 and 6.
        super(bindingComponent, view, 0, (AdView) bindings[14], (ExtendedFloatingActionButton) bindings[8],
                (ExtendedFloatingActionButton) bindings[9], (MaterialCalendarView) bindings[13],
                (CardView) bindings[7], (View) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6],
                (RecyclerView) bindings[1], (Toolbar) bindings[3], (TextSwitcher) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the binding is kept under R.id.dataBinding instead.
        mboundView0.setTag(null);
        // Lets the binding be fetched again from the root view.
        view.setTag(R.id.dataBinding, this);
        // The constructor, executeBindings() and hasPendingBindings() all use this object's monitor for mDirtyFlags.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Requests a rebind pass, which leads to executeBindings() clearing the flags.
        requestRebind();
    }

    /**
     * Clears every dirty bit, after which hasPendingBindings() returns false.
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
        // True whenever any bit is set. After construction or invalidateAll() the value is 2, so
        // this returns true until the next executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setActivity(MainActivity activity) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-arms the pending state; requestRebind() below then schedules the pass that clears
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null object of another type throws ClassCastException here, while null passes the
        // cast. Other ids return false.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since localFieldCount was 0, so there is never a
        // change to react to.
        return false;
    }
}
