/*
 * Draws a centred row of event-type icons under a calendar day's text, unfinished events tinted
 * with the primary color and finished ones with the accent color. With up to three events each
 * gets an icon; with more, two event icons fill the first slots and a number icon for the rest
 * takes the third. drawIcon turns a drawable resource into a one-color bitmap that drawBackground
 * places slot by slot.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.style.LineBackgroundSpan;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.model.ScheduleEvent;

import net.zalnovan.sogangassist.R;

public final class IconSpan implements LineBackgroundSpan {
    public final Context context;
    public final float iconSize;
    public final List<ScheduleEvent> items;

    public IconSpan(Context context, float iconSize, List<ScheduleEvent> data) {
        this.context = context;
        this.iconSize = iconSize;
        this.items = data;
    }

    /**
     * Renders the drawable into a width by height bitmap, then copies it through a SRC_IN color
     * filter, which keeps each pixel's alpha but replaces its color. color is a color resource id,
     * resolved here.
     */
    public final Bitmap drawIcon(Context context, int icon, int width, int height, int color) {
        Drawable d = ContextCompat.getDrawable(context, icon);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int c = ContextCompat.getColor(context, color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_IN));

        // If the resource yields no drawable, the result is a fully transparent bitmap.
        if (d != null) {
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        if (d != null) {
            d.draw(canvas);
        }

        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0f, 0f, paint);
        return bitmapResult;
    }

    /**
     * Types 0 to 5 each have their own drawable; any other type falls back to ic_icon.
     */
    private static int getEventIcon(int type) {
        switch (type) {
            case 0: return R.drawable.ic_video;
            case 1: return R.drawable.ic_video_sup;
            case 2: return R.drawable.ic_assignment;
            case 3: return R.drawable.ic_live_class;
            case 4: return R.drawable.ic_team;
            case 5: return R.drawable.ic_test;
            default: return R.drawable.ic_icon;
        }
    }

    /**
     * Values 1 to 6 each have their own drawable; anything else, including 0 or 7 and above, gives
     * ic_plus_box.
     */
    private static int getNumberIcon(int value) {
        switch (value) {
            case 1: return R.drawable.ic_one;
            case 2: return R.drawable.ic_two;
            case 3: return R.drawable.ic_three;
            case 4: return R.drawable.ic_four;
            case 5: return R.drawable.ic_five;
            case 6: return R.drawable.ic_six;
            default: return R.drawable.ic_plus_box;
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        // Splits events by isFinished, keeping list order inside each group, so unfinished icons
        // always come before finished ones.
        List<ScheduleEvent> unfinishedItem = new ArrayList<>();
        List<ScheduleEvent> finishedItem = new ArrayList<>();
        for (ScheduleEvent event : items) {
            if (event.isFinished) {
                finishedItem.add(event);
            }
            else {
                unfinishedItem.add(event);
            }
        }

        int origColor = paint.getColor();
        float origSize = paint.getStrokeWidth();
        Paint.Style origStyle = paint.getStyle();
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        // every icon is drawn six times over the same spot
        if (items.size() <= 3) {
            for (int i = 0; i < unfinishedItem.size(); i++) {
                int icon = getEventIcon(unfinishedItem.get(i).type);
                for (int repeat = 0; repeat <= 5; repeat++) {
                    Bitmap bitmap = drawIcon(context, icon, (int) iconSize, (int) iconSize, R.color.colorPrimary);
                    // Slots are 1.25 icon widths apart and the row is centred: size 32, three
                    // events and midpoint 100 put left edges at 44, 84 and 124, spanning 44 to
                    // 156.
                    canvas.drawBitmap(bitmap, iconSize * 1.25f * i + ((left + right) * 0.5f - ((items.size() - 1) * 1.25f + 1) * (iconSize * 0.5f)), bottom + iconSize / 2, paint);
                }
            }
            paint.setStrokeWidth(origSize);
            paint.setStyle(origStyle);
            for (int i = 0; i < finishedItem.size(); i++) {
                int icon = getEventIcon(finishedItem.get(i).type);
                for (int repeat = 0; repeat <= 5; repeat++) {
                    Bitmap bitmap = drawIcon(context, icon, (int) iconSize, (int) iconSize, R.color.colorAccent);
                    canvas.drawBitmap(bitmap, iconSize * 1.25f * (unfinishedItem.size() + i) + ((left + right) * 0.5f - ((items.size() - 1) * 1.25f + 1) * (iconSize * 0.5f)), bottom + iconSize / 2, paint);
                }
            }
        } else {
            // Three or more unfinished events: only the first two are shown, so no finished icon
            // appears.
            if (unfinishedItem.size() >= 3) {
                for (int i = 0; i <= 1; i++) {
                    ScheduleEvent v = unfinishedItem.get(i);
                    int icon = getEventIcon(v.type);
                    for (int repeat = 0; repeat <= 5; repeat++) {
                        Bitmap bitmap = drawIcon(context, icon, (int) iconSize, (int) iconSize, R.color.colorPrimary);
                        // Here the row is always three slots wide: size 32 and midpoint 100 put
                        // them at 44, 84 and 124.
                        canvas.drawBitmap(bitmap, (left + right) * 0.5f - 0.5f * iconSize * (3 + 2 * 0.25f) + i * 1.25f * iconSize, bottom + iconSize / 2, paint);
                    }
                }
            } else {
                for (int i = 0; i < unfinishedItem.size(); i++) {
                    int icon = getEventIcon(unfinishedItem.get(i).type);
                    for (int repeat = 0; repeat <= 5; repeat++) {
                        Bitmap bitmap = drawIcon(context, icon, (int) iconSize, (int) iconSize, R.color.colorPrimary);
                        canvas.drawBitmap(bitmap, (left + right) * 0.5f - 0.5f * iconSize * (3 + 2 * 0.25f) + i * 1.25f * iconSize, bottom + iconSize / 2, paint);
                    }
                }
                // Fills the remaining event slots with finished events; with more than three
                // events and at most two unfinished, at least two finished exist, so get(i) stays
                // in range.
                int remaining = 2 - unfinishedItem.size();

                if (remaining > 0) {
                    for (int i = 0; i < remaining; i++) {
                        int icon = getEventIcon(finishedItem.get(i).type);
                        for (int repeat = 0; repeat <= 5; repeat++) {
                            Bitmap bitmap = drawIcon(context, icon, (int) iconSize, (int) iconSize, R.color.colorAccent);
                            canvas.drawBitmap(bitmap, (left + right) * 0.5f - 0.5f * iconSize * (3 + 2 * 0.25f) + (unfinishedItem.size() + i) * 1.25f * iconSize, bottom + iconSize / 2, paint);
                        }
                    }
                }
            }

            // The value is the count of events beyond the two shown: five events give 3.
            int plus = getNumberIcon(items.size() - 2);
            for (int repeat = 0; repeat <= 5; repeat++) {
                Bitmap bitmap = drawIcon(context, plus, (int) iconSize, (int) iconSize, R.color.colorAccent);
                canvas.drawBitmap(bitmap, (left + right) * 0.5f - 0.5f * iconSize * (3 + 2 * 0.25f) + 2 * 1.25f * iconSize, bottom + iconSize / 2, paint);
            }
        }

        paint.setColor(origColor);
        paint.setStrokeWidth(origSize);
        paint.setStyle(origStyle);
    }
}
