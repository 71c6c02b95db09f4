/*
 * Declares public view handles for the layout used with MainActivity, which a concrete subclass
 * fills by passing views in by position. The constructor forwards the root and the observed-field
 * count to the base class and keeps eleven views in final fields. setActivity is the layout's
 * single variable slot and is implemented by the subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.zalnovan.sogangassist.activity.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final com.google.android.gms.ads.AdView adView;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnAdd;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnMoveToday;
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;
    public final android.view.View guide;
    public final androidx.recyclerview.widget.RecyclerView mainWorkView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextSwitcher tvMonth;
    public final android.widget.TextView tvMonthFirst;
    public final android.widget.TextView tvMonthSecond;
    public final android.widget.TextView tvNoDeadline;

    /**
     * Argument order is fixed because the subclass supplies each view by position; the shown
     * subclass passes null for guideStart and guideEnd, so those two positions must stay where
     * they are.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnAdd, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnMoveToday, com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView, androidx.cardview.widget.CardView container, android.view.View guide, androidx.constraintlayout.widget.Guideline guideStart, androidx.constraintlayout.widget.Guideline guideEnd, androidx.recyclerview.widget.RecyclerView mainWorkView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextSwitcher tvMonth, android.widget.TextView tvMonthFirst, android.widget.TextView tvMonthSecond, android.widget.TextView tvNoDeadline) {
        // Runs before any field is assigned, so the base class holds the root before this class
        // keeps its views.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnAdd = btnAdd;
        this.btnMoveToday = btnMoveToday;
        this.calendarView = calendarView;
        this.guide = guide;
        this.mainWorkView = mainWorkView;
        this.toolbar = toolbar;
        this.tvMonth = tvMonth;
        this.tvMonthFirst = tvMonthFirst;
        this.tvMonthSecond = tvMonthSecond;
        this.tvNoDeadline = tvNoDeadline;
    }

    /**
     * The subclass's setVariable forwards BR.activity here.
     */
    public abstract void setActivity(MainActivity activity);

}
