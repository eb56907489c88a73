package com.android.billingclient.api;

/** Test-only: gives the billing stand-in a completed purchase, and takes it back. */
public final class TestPurchases {

    public static void buy(String sku) {
        synchronized (BillingClient.heldPurchases) {
            BillingClient.heldPurchases.add(new Purchase(sku, Purchase.PurchaseState.PURCHASED));
        }
    }

    public static void clear() {
        synchronized (BillingClient.heldPurchases) {
            BillingClient.heldPurchases.clear();
        }
    }

    private TestPurchases() {
    }
}
