// Stand-in for com.anjlab.android.iab.v3.BillingProcessor (anjlab android-inapp-billing-v3): the
// settings screen calls members that the library keeps to itself, and Google Play's billing
// service cannot run here. Only the members the settings screen calls.
// The service never connects: isInitialized() is false, nothing is loaded, every item reads as
// unpaid.
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.vending.billing.IInAppBillingService;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final Context context;
    /** Play's billing service; stays null, the service is never bound. */
    public IInAppBillingService billingService;
    public String contextPackageName;
    public final BillingCache cachedProducts = new BillingCache();
    public final BillingCache cachedSubscriptions = new BillingCache();
    public IBillingHandler eventHandler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.contextPackageName = context.getPackageName();
        this.eventHandler = handler;
    }

    /** Would bind Play's billing service; there is none here. */
    public void initialize() {
    }

    public boolean isInitialized() {
        return billingService != null;
    }

    /** Nothing to load from: the caches keep what they hold. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return false;
    }

    public String getPreferencesBaseKey() {
        return context.getPackageName() + "_preferences";
    }

    public boolean saveString(String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(getPreferencesBaseKey(), Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean checkMerchant(TransactionDetails details) {
        return details != null;
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId, BillingCache cache) {
        PurchaseInfo info = cache.getDetails(productId);
        return info == null ? null : new TransactionDetails(info);
    }

    public void reportBillingError(int errorCode, Throwable error) {
        if (eventHandler != null) {
            eventHandler.onBillingError(errorCode, error);
        }
    }
}
