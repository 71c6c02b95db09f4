/*
 * Handles a tap on an event row. If ads are not removed, it adds one to a saved click counter, and
 * at three it shows the adapter's loaded interstitial and resets the counter. In every case it
 * then passes the tapped position to the adapter's slot selection listener.
 */
package app.notification.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdPreferences;
import app.ui.SlotSelectionListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdChargeClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final EventAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        EventAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        AdPreferences storage = adapter.storage;
        if (!storage.isAdRemoved()) {
            Activity activity = (Activity) adapter.getContext();
            // Mode 0 is MODE_PRIVATE, and the name is the package name plus "_preferences", which
            // is the file the preference framework uses by default.
            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
            // Count clicks and show the full-screen ad on every third one.
            sharedPreferences.edit().putInt("fullAdCharge", sharedPreferences.getInt("fullAdCharge", 0) + 1).apply();
            // apply() updates the in-memory copy at once, so this read sees the new count. The
            // counts go 1, 2, 3, and the ad shows on the third tap.
            if (sharedPreferences.getInt("fullAdCharge", 0) >= 3) {
                InterstitialAd loadedAd = adapter.loadedAd;
                if (loadedAd != null) {
                    loadedAd.show(activity);
                }
                // The counter is reset even when no ad is loaded, so that tap uses up the charge
                // without showing anything.
                sharedPreferences.edit().putInt("fullAdCharge", 0).apply();
            }
        }
        // This runs whether or not an ad was shown.
        SlotSelectionListener slotSelectionListener = adapter.slotSelectionListener;
        if (slotSelectionListener != null) {
            slotSelectionListener.onSelectionChanged(holder.getAdapterPosition(), adapter.items, adapter);
        }
    }

    public AdChargeClickListener(EventAdapter adapter, EventAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
