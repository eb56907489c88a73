/*
 * Shows a titled web page inside the app, taking both the title and the URL from the fragment's
 * arguments. The title uses the Gotham Narrow Medium font at size 20.
 */
package telbeza.project.ncfit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.utils.FontFamily;

/**
 * Shows the "title" argument above the page at the "url" argument.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        Platfrom.setFont(titleTextView, new FontFamily().getGothamNarrowMedium(getActivity()), 20);
        // The arguments bundle must be set, as InfoActivity's webPage does; both "title" and "url"
        // come from it.
        titleTextView.setText(getArguments().getString("title"));

        WebView webView = view.findViewById(R.id.webView);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Loading starts whenever the view is created, so a recreated view loads the page again.
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }
}
