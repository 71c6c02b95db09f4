package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/** Long click to consume ads_free purchase. */
public final class ConsumePurchaseLongClickListener implements View.OnLongClickListener {
    public final SettingsActivity activity;

    public ConsumePurchaseLongClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns true, consuming the long click whether or not anything is consumed.
     */
    public boolean onLongClick(View view) {
        SettingsActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        c.b.a.a.a.c_2 billing = activity.getBillingProcessor();

        if (billing.g()) {
            try {
                java.lang.String productId = "ads_free";
                // Get the purchase details
                c.b.a.a.a.g_2 details = billing.f(productId, billing.d);
                // Nothing is attempted when details is null or details.p.n.r is empty.
                if (details != null && !TextUtils.isEmpty(details.p.n.r)) {
                    int consumeResult = billing.b.B3(3, billing.c_4, details.p.n.r);
                    // Only a result of 0 removes ads_free from the local cache.
                    if (consumeResult == 0) {
                        c.b.a.a.a.b_2 cache = billing.d;
                        cache.h();
                        if (cache.b.containsKey(productId)) {
                            cache.b.remove(productId);
                            cache.d();
                        }
                        Log.d("iabv3", "Successfully consumed " + productId + " purchase.");
                        return true;
                    }
                    // A non-zero result goes to billing.j and the log, and the cache keeps the
                    // purchase.
                    billing.j(consumeResult, null);
                    Log.e("iabv3", String.format("Failed to consume %s: %d", productId, consumeResult));
                }
            } catch (Exception error) {
                Log.e("iabv3", "Error in consumePurchase", error);
                billing.j(111, error);
            }
        }

        return true;
    }
}
