/*
 * Shows the about screen: the app version, links to a website and two social pages, and entries
 * for terms, privacy and acknowledgements. onAttach keeps the host when it is a
 * BottomTabbedActivity. onCreateView inflates the layout, applies fonts, fills in the version text
 * and wires the click listeners. External links open through ACTION_VIEW intents. Legal pages stay
 * in the app: a WebViewFragment gets a title and url in its arguments and is handed to the host's
 * navigateToFragment.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.utils.FontFamily;

public class AboutFragment extends Fragment {

    View view;

    /**
     * Set only when the host is a BottomTabbedActivity; the terms, privacy and acknowledgement
     * handlers need this host to navigate.
     */
    BottomTabbedActivity bottomTabbedActivity;
    RelativeLayout websiteLayout,instaLayout,fbLayout,tandcLayout,privacyLayout,acknowLayout;
    TextView versionTextView,titleTextView,socialTextView,webTextView,instaTextView,fbTextView,legalTextView,termsTextView,privacyTextView,acknTextView,vtTextView;



    /**
     * Runs before onCreateView in the fragment lifecycle, so the host is known by the time the
     * listeners there are created.
     */
    public void onAttach(Context context){
        super.onAttach(context);

        if (context instanceof BottomTabbedActivity) {
            bottomTabbedActivity=(BottomTabbedActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.about_fragment,container,false);
        websiteLayout = (RelativeLayout) view.findViewById(R.id.websiteLayout);
        instaLayout = (RelativeLayout) view.findViewById(R.id.instaLayout);
        fbLayout = (RelativeLayout) view.findViewById(R.id.fbLayout);
        tandcLayout = (RelativeLayout) view.findViewById(R.id.tandcLayout);
        privacyLayout = (RelativeLayout) view.findViewById(R.id.privacyLayout);
        acknowLayout = (RelativeLayout) view.findViewById(R.id.acknowLayout);


        versionTextView = (TextView) view.findViewById(R.id.versionTextView);
        // Headings use Gotham Narrow Medium with size argument 15 (the title 25), and link rows
        // use Open Sans Regular with 13; each call creates a new FontFamily.
        Platfrom.setFont(versionTextView,new FontFamily().getGothamNarrowMedium(getActivity()),15);

        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        Platfrom.setFont(titleTextView,new FontFamily().getGothamNarrowMedium(getActivity()),25);

        socialTextView = (TextView) view.findViewById(R.id.socialTextView);
        Platfrom.setFont(socialTextView,new FontFamily().getGothamNarrowMedium(getActivity()),15);

        webTextView = (TextView) view.findViewById(R.id.webTextView);
        Platfrom.setFont(webTextView,new FontFamily().getOpenSansRegular(getActivity()),13);

        instaTextView = (TextView) view.findViewById(R.id.instaTextView);
        Platfrom.setFont(instaTextView,new FontFamily().getOpenSansRegular(getActivity()),13);

        fbTextView = (TextView) view.findViewById(R.id.fbTextView);
        Platfrom.setFont(fbTextView,new FontFamily().getOpenSansRegular(getActivity()),13);

        legalTextView = (TextView) view.findViewById(R.id.legalTextView);
        Platfrom.setFont(legalTextView,new FontFamily().getGothamNarrowMedium(getActivity()),15);

        termsTextView = (TextView) view.findViewById(R.id.termsTextView);
        Platfrom.setFont(termsTextView,new FontFamily().getOpenSansRegular(getActivity()),13);

        privacyTextView = (TextView) view.findViewById(R.id.privacyTextView);
        Platfrom.setFont(privacyTextView,new FontFamily().getOpenSansRegular(getActivity()),13);

        acknTextView = (TextView) view.findViewById(R.id.acknTextView);
        Platfrom.setFont(acknTextView,new FontFamily().getGothamNarrowMedium(getActivity()),15);

        vtTextView = (TextView) view.findViewById(R.id.vtTextView);
        Platfrom.setFont(vtTextView,new FontFamily().getGothamNarrowMedium(getActivity()),15);

        try {
            // Looks up this app's own package; flag 0 requests no optional package data.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = packageInfo.versionName + ", Build " + packageInfo.versionCode;

            versionTextView.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version text keeps its layout value and the screen still
            // builds.
            e.printStackTrace();
        }
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL opens in whichever app handles it; startActivity throws
                // ActivityNotFoundException if no app does.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://trainer.example"));
                startActivity(intent);
            }
        });

        instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_trainer/"));
                startActivity(intent);
            }
        });
        fbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleTrainer/"));
                startActivity(intent);
            }
        });
        tandcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // WebViewFragment receives its page through the "title" and "url" argument keys,
                // the same keys every WebViewFragment caller here uses.
                Fragment fragment = new WebViewFragment();

                Bundle args = new Bundle();
                args.putString("title","terms & conditions");
                args.putString("url","https://trainer.example/terms-conditions/");
                fragment.setArguments(args);
                bottomTabbedActivity.navigateToFragment(fragment);
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new WebViewFragment();

                Bundle args = new Bundle();
                args.putString("title","privacy policy");
                args.putString("url","https://trainer.example/privacy-policy/");
                fragment.setArguments(args);
                bottomTabbedActivity.navigateToFragment(fragment);
            }
        });
        acknowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The acknowledgement screen is opened without arguments.
                Fragment fragment = new AcknowledgmentFragment();
                bottomTabbedActivity.navigateToFragment(fragment);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
