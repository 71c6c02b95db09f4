/*
 * On a long press, looks up the cached "ads_free" purchase through the activity's BillingProcessor
 * and asks the billing service to consume it. On success it removes the product from the local
 * cache. Failures are reported through the processor and logged.
 */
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

    public boolean onLongClick(View view) {
        SettingsActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        com.anjlab.android.iab.v3.BillingProcessor billing = activity.getBillingProcessor();

        // Before the processor is initialized nothing happens, but the press still counts as
        // handled.
        if (billing.isInitialized()) {
            try {
                java.lang.String productId = "ads_free";
                // Get the purchase details
                com.anjlab.android.iab.v3.TransactionDetails details = billing.getPurchaseTransactionDetails(productId, billing.cachedProducts);
                // Nothing is attempted when details is null or its purchase token is empty.
                if (details != null && !TextUtils.isEmpty(details.purchaseInfo.purchaseData.purchaseToken)) {
                    int consumeResult = billing.billingService.consumePurchase(3, billing.contextPackageName, details.purchaseInfo.purchaseData.purchaseToken);
                    // A response of 0 is the success path; any other code goes to
                    // reportBillingError below.
                    if (consumeResult == 0) {
                        com.anjlab.android.iab.v3.BillingCache cache = billing.cachedProducts;
                        // Reloading first makes the removal act on the stored copy rather than
                        // stale memory, and flush writes the trimmed map back.
                        cache.reloadDataFromCache();
                        if (cache.data.containsKey(productId)) {
                            cache.data.remove(productId);
                            cache.flush();
                        }
                        Log.d("iabv3", "Successfully consumed " + productId + " purchase.");
                        return true;
                    }
                    billing.reportBillingError(consumeResult, null);
                    Log.e("iabv3", String.format("Failed to consume %s: %d", productId, consumeResult));
                }
            } catch (Exception error) {
                // Catches any exception from the lookup or the consume call, logs it with its
                // stack trace and reports it through the processor.
                Log.e("iabv3", "Error in consumePurchase", error);
                billing.reportBillingError(111, error);
            }
        }

        // Returning true marks the long press as consumed in every case, so no click is delivered
        // after it.
        return true;
    }
}
