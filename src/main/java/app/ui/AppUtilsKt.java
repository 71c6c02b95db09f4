/*
 * Static helpers: check whether this app is an enabled notification listener, read a raw resource
 * as UTF-8 text, convert dp to pixels, and parse HTML on old and new API levels.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Set;

public final class AppUtilsKt {

  public static final boolean isNotificationListenerEnabled(Context context) {
    Set<String> packages = NotificationManagerCompat.getEnabledListenerPackages(context);
    for (String packageName : packages) {
      // Compares each enabled listener package with this app's package name; an empty set returns
      // false.
      if (packageName.equals(context.getPackageName())) {
        return true;
      }
    }
    return false;
  }

  public static final String readRawResource(Resources res, int rawId) {
    try {
      InputStream inputStream = res.openRawResource(rawId);
      InputStreamReader inputreader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
      BufferedReader buffreader = new BufferedReader(inputreader);
      StringBuilder builder = new StringBuilder();
      String line;
      // readLine strips line endings, so the lines are joined with no separator: a resource
      // holding "a\nb" comes back as "ab".
      while ((line = buffreader.readLine()) != null) {
        builder.append(line);
      }
      inputStream.close();
      String s = builder.toString();
      return s;
    } catch (IOException e) {
      // Rethrows the IOException unchanged and unchecked, so this method need not declare it; the
      // leading throw tells the compiler the catch block ends here.
      throw sneakyThrow(e);
    }
  }

  public static final float dpToPx(Context context, float dp) {
    // Scales by the display density: 16 dp at density 2.0 gives 32 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  public static final Spanned fromHtmlCompat(String source) {
    // From N onward, the one-argument fromHtml is deprecated, and legacy mode parses the way the
    // old call did.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }else{
      return Html.fromHtml(source);
    }
  }

  // rethrows a checked exception unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
