package app.calendar;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import app.ui.TypefaceSpan;

import c.e.a.j_2;

import java.util.Calendar;

import net.zalnovan.sogangassist.R;

public final class WeekdayDecorator implements c.e.a.i_2 {

    public final Calendar calendar;
    public final Context context;

    public WeekdayDecorator(Context mContext) {
        calendar = Calendar.getInstance();
        context = mContext;
    }

    @Override
    public boolean b(c.e.a.b_2 day) {
        day.a(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers days 1 (Sunday) to 7 (Saturday), so this matches 2 through 6, the days
        // both weekend decorators skip.
        return weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY;
    }

    @Override
    public void a(j_2 view) {
        view.a(new ForegroundColorSpan(b.i.c.a_2.b(context, R.color.black)));
        // Regular weight, unlike the Black weight on weekend days.
        view.a(new TypefaceSpan(context, "Pretendard-Regular.otf"));
    }
}
