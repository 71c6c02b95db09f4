// Stand-in for com.anjlab.android.iab.v3.TransactionDetails (anjlab android-inapp-billing-v3).
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final PurchaseInfo purchaseInfo;

    /**
     * The library's constructor also copies fields out of the purchase data; this one doesn't.
     */
    public TransactionDetails(PurchaseInfo info) {
        this.purchaseInfo = info;
    }
}
