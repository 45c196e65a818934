// Stands in for the MyTracker SDK's billing hook; the analytics SDK is not rebuilt, so purchase
// updates are dropped.
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class BillingHook {
    private BillingHook() {
    }

    public static void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    }
}
