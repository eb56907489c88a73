/*
 * Shows the user's subscription details: it sets fonts and sizes on the text views and labels the
 * purchased plan by comparing Platfrom.purchasedProductID with the monthly, half-yearly and yearly
 * product IDs. The plan label also opens the Play Store subscriptions page for that product and
 * this app. The purchase state it reads comes from static fields of Platfrom.
 */
package telbeza.project.ncfit.other_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.utils.FontFamily;

/**
 * A simple {@link Fragment} subclass.
 */
public class SubscriptionFragment extends Fragment {
    TextView titleTextView, subsTextView,typeTextView,descTextView;

    public SubscriptionFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.subscription_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView = view.findViewById(R.id.titleTextView);
        // Each text view gets a font from a new FontFamily and a fixed size; here, Gotham Narrow
        // Medium at size 20 for the title.
        Platfrom.setFont(titleTextView,(new FontFamily()).getGothamNarrowMedium(getActivity()),20);
        subsTextView = view.findViewById(R.id.subsTextView);
        Platfrom.setFont(subsTextView,(new FontFamily()).getOpenSansRegular(getActivity()),13);
        typeTextView = view.findViewById(R.id.typeTextView);
        Platfrom.setFont(typeTextView,(new FontFamily()).getOpenSansRegular(getActivity()),13);
        if (Platfrom.inAppPurchaseFound) {

            // If a purchase is found but its ID matches none of the three, the label keeps its
            // text from the layout.
            if(Platfrom.purchasedProductID.equals(Platfrom.monthlyPurchaseID)){
                typeTextView.setText("Monthly");
            }else if(Platfrom.purchasedProductID.equals(Platfrom.halfyearlyPurchaseID)){
                typeTextView.setText("Half Yearly");
            }else if(Platfrom.purchasedProductID.equals(Platfrom.yearlyPurchaseID)){
                typeTextView.setText("Yearly");
            }

        }
        descTextView = view.findViewById(R.id.descTextView);
        Platfrom.setFont(descTextView,(new FontFamily()).getOpenSansRegular(getActivity()),13);
        try {
            // If getActivity() returns null here, the call throws; the exception is caught and
            // printed below, and the label then gets no click listener.
            final String thisPack = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).packageName;
            // The link is built from Platfrom.purchasedProductID and this app's package name.
            String url = "https://play.google.com/store/account/subscriptions?sku=" + Platfrom.purchasedProductID + "&package=" + thisPack;
            // The click opens the link with ACTION_VIEW, so whichever app handles the URL shows
            // the subscription page.
            typeTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
            }catch(Exception e){
            e.printStackTrace();
        }
    }
}
