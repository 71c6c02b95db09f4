// Stand-in for com.anjlab.android.iab.v3.PurchaseData (anjlab android-inapp-billing-v3).
package com.anjlab.android.iab.v3;

public class PurchaseData {
    public String purchaseToken;
}
