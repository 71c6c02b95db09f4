/*
 * Stores one "remove ads" flag in the "app_storage" preferences file; isAdRemoved returns false
 * until setAdRemoved has written a value.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPreferences {
  public final String removeAdsKey = "remove_ads";
  public SharedPreferences prefs;

  public AdPreferences(Context context) {
    super();

    SharedPreferences storage = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
    this.prefs = storage;
  }

  public final boolean isAdRemoved() {
    boolean b = prefs.getBoolean(removeAdsKey, false);
    return b;
  }

  public final void setAdRemoved(boolean adRemoved) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(removeAdsKey, adRemoved);
    // apply updates the in-memory copy at once and writes to disk in the background, so an
    // isAdRemoved call right after this sees the new value.
    editor.apply();
  }
}
