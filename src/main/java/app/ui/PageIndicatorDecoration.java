/*
 * Draws page indicators as line segments over a RecyclerView that must use a LinearLayoutManager.
 * Every item gets one inactive segment, and the row is centred horizontally near the bottom. The
 * active segment is placed from the first visible item's scroll offset, eased through an
 * accelerate-decelerate curve. While a page scrolls, the active segment is split between two
 * slots. All sizes scale by the system display density.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
  public static final float displayDensity =  Resources.getSystem().getDisplayMetrics().density;
  public final Interpolator interpolator;
  /**
   * The initializer also assigns dotWidth; at density 2 both are 32.
   */
  public final int dotSize = (int) (dotWidth = 16 * displayDensity);
  public int activeColor;
  public int inactiveColor;

  public final Paint paint;

  public final float strokeWidth = 2 * displayDensity;
  public final float dotWidth;
  public final float dotSpacing = 4 * displayDensity;

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    float totalWidth;
    float width;
    int childWidth;
    int selectedPosition;
    float interpolatedRatio;
    float lineX;
    float lineY;

    RecyclerView.Adapter adapter = parent.getAdapter();
    int itemCount = adapter == null ? 0 : adapter.getItemCount();
    int lastIndex = itemCount - 1;
    // Segments plus the gaps between them: 3 items at density 1 give 16*3 + 4*2 = 56, so a
    // 200-pixel-wide parent yields startX 72.
    totalWidth = dotWidth * itemCount + dotSpacing * (lastIndex > 0 ? lastIndex : 0);
    float startX = (parent.getWidth() - totalWidth) / 2F;
    // The row sits two dot sizes above the bottom: a parent 400 high at density 1 puts it at y
    // 368.
    lineY = parent.getHeight() - (dotSize * 2F);
    // inactive indicators
    paint.setColor(inactiveColor);
    width = dotWidth + dotSpacing;
    if (itemCount > 0) {
      lineX = startX;
      int j = 0;
      // This loop is guarded by itemCount > 0, so it draws exactly itemCount segments, each one
      // width further right.
      do {
        j++;
        canvas.drawLine(lineX, lineY, lineX + dotWidth, lineY, paint);
        lineX += width;
      } while (j < itemCount);
    }
    // The cast requires a LinearLayoutManager; any other manager throws ClassCastException.
    LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
    selectedPosition = manager.findFirstVisibleItemPosition();
    if (selectedPosition == RecyclerView.NO_POSITION)
      return;
    View activeChild = manager.findViewByPosition(selectedPosition);
    int left = activeChild == null ? 0 : activeChild.getLeft();
    childWidth = activeChild == null ? 0 : activeChild.getWidth();
    // The raw ratio is how far the first visible child has scrolled off the left, as a fraction of
    // its width: left -50 and width 200 give 0.25 before easing.
    interpolatedRatio = interpolator.getInterpolation((float) (left * -1) / childWidth);
    // active indicator, split across two slots while scrolling
    paint.setColor(activeColor);
    float endX;
    // A zero ratio means the page is aligned, so one full active segment is drawn in the selected
    // slot.
    if(interpolatedRatio == 0F) {
      lineX = width * selectedPosition + startX;
      endX = dotWidth + lineX;
    } else {
      // The selected slot keeps its right part and the next slot gets a matching left part, so
      // together they stay one dotWidth long. With ratio 0.5 and dotWidth 16, each slot draws 8.
      float partialX = startX + selectedPosition * width;
      float partialWidth = interpolatedRatio * dotWidth;
      canvas.drawLine(partialX + partialWidth, lineY, partialX + dotWidth, lineY, paint);
      // The last page has no next slot, so only the right part is drawn.
      if (selectedPosition >= lastIndex) return;
      lineX = partialX + width;
      endX = partialWidth + lineX;
    }
    canvas.drawLine(lineX, lineY, endX, lineY, paint);
  }

  public PageIndicatorDecoration(int activeColor, int inactiveColor) {
    this.activeColor = activeColor;
    this.inactiveColor = inactiveColor;
    interpolator = new AccelerateDecelerateInterpolator();
    paint = new Paint();
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
  }

}
