// Stand-in for com.anjlab.android.iab.v3.PurchaseInfo (anjlab android-inapp-billing-v3).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    /**
     * The library's constructor parses response JSON; this one takes the data directly.
     */
    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
