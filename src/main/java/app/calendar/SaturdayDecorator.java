package app.calendar;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import app.ui.TypefaceSpan;

import c.e.a.j_2;

import java.util.Calendar;

import net.zalnovan.sogangassist.R;

/**
 * Saturdays get blue text in Pretendard Black, the same weight SundayDecorator uses for its red.
 */
public final class SaturdayDecorator implements c.e.a.i_2 {

    public final Calendar calendar;
    public final Context context;

    public SaturdayDecorator(Context mContext) {
        calendar = Calendar.getInstance();
        context = mContext;
    }

    @Override
    public boolean b(c.e.a.b_2 day) {
        // The one Calendar field is reused for every day tested, so calls must not overlap.
        day.a(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY;
    }

    @Override
    public void a(j_2 view) {
        view.a(new ForegroundColorSpan(b.i.c.a_2.b(context, R.color.blue)));
        view.a(new TypefaceSpan(context, "Pretendard-Black.otf"));
    }
}
