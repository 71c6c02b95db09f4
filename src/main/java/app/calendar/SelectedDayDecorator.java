/*
 * Enlarges the selected calendar day to 1.4 times its text size, colors it black and applies a
 * TypefaceSpan built with a font file name. The selection starts at today and is a public field
 * that callers can change; while it is null no day is decorated.
 */
package app.calendar;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import net.zalnovan.sogangassist.R;

import app.ui.TypefaceSpan;

public final class SelectedDayDecorator implements DayViewDecorator {
  public final Context context;
  public CalendarDay selectedDay;

  public SelectedDayDecorator(Context context) {
    this.context = context;
    this.selectedDay = CalendarDay.today();
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    return selectedDay != null && day.equals(selectedDay);
  }

  @Override
  public void decorate(DayViewFacade view) {
    view.addSpan(new RelativeSizeSpan(1.4F));
    view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)));
    view.addSpan(new TypefaceSpan(context, "Pretendard-Black.otf"));
  }
}
