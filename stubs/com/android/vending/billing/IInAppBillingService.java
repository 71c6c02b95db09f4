// Stand-in for com.android.vending.billing.IInAppBillingService, Google Play's in-app billing
// v3 service interface. Nothing implements it here: the service is never bound.
package com.android.vending.billing;

import android.os.Bundle;

public interface IInAppBillingService {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);
}
