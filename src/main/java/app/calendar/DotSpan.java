/*
 * Draws a centred row of circles under a calendar day's text, one per count taken from two counts,
 * with a plus mark added once the total passes three. Circles are three radii apart and their
 * centers sit two radii below the line's bottom. The Paint's color, stroke width and style are
 * saved first and restored at the end, so the Paint passed in is left as it was.
 */
package app.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Span to mark days on the calendar
 */
public final class DotSpan implements LineBackgroundSpan {
  public final float radius;
  public final int color;
  public final int secondCount;
  public final int firstCount;

  /**
   * Reads amount[0] as the first count and amount[1] as the second, so the array needs at least
   * two elements.
   */
  public DotSpan(float radius, int color, int[] amount) {
    this.radius = radius;
    this.color = color;
    this.secondCount = amount[1];
    this.firstCount = amount[0];
  }

  @Override
  public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
    final int origColor = paint.getColor();
    final float origSize = paint.getStrokeWidth();
    final Paint.Style origStyle = paint.getStyle();

    // A color of 0 keeps the Paint's current color.
    if (this.color != 0) {
      paint.setColor(this.color);
    }

    int total = this.firstCount + this.secondCount;
    paint.setStrokeWidth(5.0F);
    if(total <= 3) {
      paint.setStyle(Paint.Style.STROKE);
      if(this.firstCount > 0) {
        for(int row = 0; row < this.firstCount; ++row) {
          // The leftmost center is the midpoint minus 1.5 radii per gap: radius 10, total 3 and
          // midpoint 100 give centers 70, 100 and 130. The midpoint uses integer division, so odd
          // widths round down.
          canvas.drawCircle((left + right) / 2 - this.radius * 1.5F * (float)(total - 1) + 3 * this.radius * (float)row, (float)bottom + this.radius * 2, this.radius, paint);
        }
      }
      // First-count circles are 5-pixel rings; after this restore, second-count circles use the
      // Paint's original style and width.
      paint.setStrokeWidth(origSize);
      paint.setStyle(origStyle);

      if(this.secondCount > 0) {
        for(int row = 0; row < this.secondCount; ++row) {
          canvas.drawCircle((left + right) / 2 - this.radius * 1.5F * (float)(total - 1) + 3 * this.radius * (float)(row + this.firstCount), (float)bottom + this.radius * 2, this.radius, paint);
        }
      }
    } else {
      // Only three circles are drawn before the plus mark: first-count rings fill the leading
      // slots and the rest use the original style.
      paint.setStyle(Paint.Style.STROKE);
      int firstCount = this.firstCount;
      paint.setStrokeWidth(5.0F);
      if (firstCount >= 3) {
        paint.setStyle(Paint.Style.STROKE);
        for(int col = 0; col < 3; ++col) {
          canvas.drawCircle((left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * (float) col, (float)bottom + this.radius * 2, this.radius, paint);
        }
        paint.setStrokeWidth(origSize);
        paint.setStyle(origStyle);
      } else {
        paint.setStyle(Paint.Style.STROKE);
        if(firstCount > 0) {
          for(int col = 0; col < firstCount; ++col) {
            canvas.drawCircle((left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * (float) col, (float)bottom + this.radius * 2, this.radius, paint);
          }
        }
        paint.setStrokeWidth(origSize);
        paint.setStyle(origStyle);

        int count = 3 - this.firstCount;
        if(count > 0) {
          for(int col = 0; col < count; ++col) {
            canvas.drawCircle((left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * (float)(col + this.firstCount), (float)bottom + this.radius * 2, this.radius, paint);
          }
        }
      }
      // The plus takes a fourth slot three radii past the third circle, built from a horizontal
      // and a vertical bar, each two radii long and half a radius thick; radius 10 and midpoint
      // 100 centre it at x 145.
      canvas.drawRect((left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * 3f - this.radius, (float)bottom + this.radius * 2 - this.radius / 4, (left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * 3f + this.radius, (float)bottom + this.radius * 2 + this.radius / 4, paint);
      canvas.drawRect((left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * 3f - this.radius / 4, (float)bottom + this.radius, (left + right) / 2 - this.radius * 1.5F * 3f + 3 * this.radius * 3f + this.radius / 4, (float)bottom + this.radius * 3, paint);
    }

    paint.setColor(origColor);
    paint.setStrokeWidth(origSize);
    paint.setStyle(origStyle);
  }
};
