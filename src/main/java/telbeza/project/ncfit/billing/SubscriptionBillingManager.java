/*
 * Connects to Google Play Billing for subscriptions and publishes what it learns through static
 * fields on Platfrom. Once setup succeeds, it asks for SKU details of the monthly, half-yearly and
 * yearly products in the background and checks existing subscription purchases at once. Later
 * purchase changes arrive through onPurchasesUpdated. Both the setup path and the update path use
 * firstCompletedPurchase to choose the first purchase in PURCHASED state and record its SKU.
 * Readers of the Platfrom fields must allow for them being unset until these callbacks have run.
 */
package telbeza.project.ncfit.billing;

import android.content.Context;
import android.widget.Toast;

import telbeza.project.ncfit.Platfrom;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionBillingManager implements PurchasesUpdatedListener {

    /**
     * Client built in the constructor with this object as its purchase listener; it is handed out
     * through getBillingClient.
     */
    BillingClient billingClient;

    public SubscriptionBillingManager(BillingClient mainBillingClient, final Context activity) {


        // The final local copy lets the anonymous listeners below reach the same client.
        final BillingClient finalBillingClient = billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult setupResult) {

                int billingResponseCode = setupResult.getResponseCode();
                // The raw code is stored before it is checked, so a failed setup is visible
                // through Platfrom as well.
                Platfrom.connectionResponseCode = billingResponseCode;
                if(billingResponseCode == BillingClient.BillingResponseCode.OK)
                {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(Platfrom.monthlyPurchaseID);
                    skuList.add(Platfrom.halfyearlyPurchaseID);
                    skuList.add(Platfrom.yearlyPurchaseID);

                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    // All three IDs are queried as subscription SKUs in one request.
                    builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    finalBillingClient.querySkuDetailsAsync(builder.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {

                                    // The list is null when the query fails
                                    if(skuDetailsList == null)
                                    {
                                        return;
                                    }
                                    // Process the result.
                                    for(int i =0; i<skuDetailsList.size();i++)
                                    {
                                        // Each returned SKU is matched to its product ID; a
                                        // product missing from the reply leaves its Platfrom
                                        // detail field as it was.
                                        if(skuDetailsList.get(i).getSku().equals(Platfrom.monthlyPurchaseID))
                                        {
                                            Platfrom.monthlyPurchaseSkuDetail = skuDetailsList.get(i);
                                        }
                                        else if(skuDetailsList.get(i).getSku().equals(Platfrom.halfyearlyPurchaseID)){
                                            Platfrom.halfyearlyPurchaseSkuDetail  = skuDetailsList.get(i);
                                        }
                                        else if(skuDetailsList.get(i).getSku().equals(Platfrom.yearlyPurchaseID)){
                                            Platfrom.yearlyPurchaseSkudetail = skuDetailsList.get(i);
                                        }
                                    }
                                }
                            });
                    // Runs right after the details request is queued, without waiting for it; the
                    // two results are independent.
                    Purchase.PurchasesResult result = finalBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    Purchase completedPurchase = firstCompletedPurchase(result.getPurchasesList());
                    if (completedPurchase != null) {
                        Platfrom.inAppPurchaseFound = true;
                        Platfrom.purchasedProductID = completedPurchase.getSku();

                    }
                    else
                    {
                        // Written explicitly, so a true left from an earlier connection does not
                        // survive.
                        Platfrom.inAppPurchaseFound = false;
                    }
                }
                else{
                    // Any non-OK setup code only shows this message; no retry is made here.
                    Toast.makeText(activity,"Please update Google Play Store and Google Play Services.", Toast.LENGTH_LONG).show();
                }



            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });


    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        // Non-OK results, such as a cancelled purchase, change nothing, and an OK result with no
        // completed purchase does not reset inAppPurchaseFound to false.
        if(responseCode == BillingClient.BillingResponseCode.OK)
        {
            Purchase completedPurchase = firstCompletedPurchase(purchases);
            if(completedPurchase!=null)
            {


                Platfrom.inAppPurchaseFound =true;
                Platfrom.purchasedProductID = completedPurchase.getSku();
            }

        }
    }

    /**
     * Returns the first non-null purchase whose state is PURCHASED. A null list, an empty list, or
     * one holding only pending purchases gives null. For example, [pending A, purchased B,
     * purchased C] gives B.
     */
    private static Purchase firstCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return null;
        }
        for (Purchase purchase : purchases) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return purchase;
            }
        }
        return null;
    }

    public BillingClient getBillingClient()
    {
        return billingClient;
    }
}
