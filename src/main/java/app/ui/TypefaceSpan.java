/*
 * A text span that draws and measures text in a font loaded from the "fonts/" assets folder, and
 * sets subpixel positioning on the paint. Loaded typefaces go into a static cache of up to 12
 * entries, keyed by file name. Spans that share a font name then reuse one Typeface instead of
 * loading the file again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
  /** Cache of previously loaded typefaces. */
  public static final androidx.collection.LruCache<String, Typeface> typefaceCache =
          new androidx.collection.LruCache<String, Typeface>(12);

  public Typeface typeface;

  public TypefaceSpan(Context context, String typefaceName) {
    super();
    Typeface cached = typefaceCache.get(typefaceName);
    typeface = cached;
    if (typeface == null) {
      typeface = Typeface.createFromAsset(context.getApplicationContext()
              .getAssets(), "fonts/" + typefaceName);
      // Only a cache miss loads the file; it then stores the result so the next span with this
      // name skips the asset read.
      typefaceCache.put(typefaceName, typeface);
    }
  }

  @Override
  public void updateDrawState(TextPaint tp) {
    tp.setTypeface(typeface);
    tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }

  @Override
  public void updateMeasureState(TextPaint p) {
    // Measuring uses the same typeface and flags as drawing, so line widths and breaks match the
    // glyphs that are drawn.
    p.setTypeface(typeface);
    p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }
}
