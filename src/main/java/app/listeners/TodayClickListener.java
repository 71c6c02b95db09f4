/*
 * Jumps the main screen to today: the calendar view moves to the current date, the selected
 * timestamp becomes now, and refreshList runs after that timestamp is stored.
 */
package app.listeners;

import android.view.View;

import java.util.Date;

import net.zalnovan.sogangassist.activity.MainActivity;

public final class TodayClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public TodayClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        mainActivity.getBinding().calendarView.setCurrentDate(new Date(System.currentTimeMillis()));
        // The clock is read a second time, so the stored millis may be slightly later than the
        // date given to the view.
        mainActivity.selectedDateMillis = System.currentTimeMillis();
        mainActivity.refreshList();
    }
}
