// Stand-in for com.anjlab.android.iab.v3.BillingCache (anjlab android-inapp-billing-v3): the
// purchases known to the billing processor. It starts empty and is kept in memory only.
package com.anjlab.android.iab.v3;

import java.util.HashMap;

public class BillingCache {
    public final HashMap<String, PurchaseInfo> data = new HashMap<>();

    /** The real one re-reads its preference file; this one has only the map. */
    public void reloadDataFromCache() {
    }

    /** The real one writes the map to its preference file. */
    public void flush() {
    }

    public PurchaseInfo getDetails(String productId) {
        return data.get(productId);
    }
}
