/*
 * Shows the acknowledgement screen, whose logo image opens an in-app web page. A tap builds a
 * WebViewFragment with title and url arguments and hands it to the BottomTabbedActivity captured
 * in onAttach. This is the same pattern the about screen uses for its legal pages.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;

public class AcknowledgmentFragment extends Fragment {
    View view;
    BottomTabbedActivity bottomTabbedActivity;
    ImageView telbezaLogo;

    public void onAttach(Context context){
        super.onAttach(context);

        // Only a BottomTabbedActivity host is kept; tapping the logo needs this reference.
        if (context instanceof BottomTabbedActivity) {
            bottomTabbedActivity=(BottomTabbedActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acknowledgment_fragment, container, false);
        telbezaLogo = (ImageView) view.findViewById(R.id.telbezaLogo);
        telbezaLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle may be filled after the fragment is created, as long as setArguments
                // runs before the fragment is handed off.
                Bundle args = new Bundle();
                Fragment fragment = new WebViewFragment();
                args.putString("title","acknowledgement");
                args.putString("url","https://www.developer.example/app-v2?utm_source=App%20Android&utm_medium=link&utm_campaign=developer_link_click");
                fragment.setArguments(args);
                bottomTabbedActivity.navigateToFragment(fragment);
            }
        });
        return view;
    }
}
