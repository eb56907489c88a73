/*
 * Fetches the gym location list from the server and shows it in a RecyclerView. onCreateView shows
 * a progress bar and sends the request through RequestPresenter, which calls back into the
 * ResponseView methods. ResponseOK builds a LocationAdapter from the host BottomTabbedActivity and
 * its fragmentManager, captured in onAttach. Each failure callback hides the progress bar and
 * leaves the list empty.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.adapter.LocationAdapter;
import telbeza.project.ncfit.models.GetLocation;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.utils.FontFamily;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

/**
 * The Schedule tab: the gym locations, each opening its schedule.
 */
public class LocationFragment extends Fragment implements ResponseView {

    /**
     * Each fragment instance creates its own service object from the shared Retrofit client.
     */
    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
    RequestPresenter requestPresenter;
    BottomTabbedActivity bottomTabbedActivity;
    ProgressBar mProgressBar;
    RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored only when the host is a BottomTabbedActivity; ResponseOK uses both the activity
        // and its fragmentManager.
        if (context instanceof BottomTabbedActivity) {
            bottomTabbedActivity = (BottomTabbedActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        Platfrom.setFont(titleTextView, new FontFamily().getGothamNarrowMedium(getActivity()), 25);
        mProgressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The presenter is given this fragment as its view, so replies come back to the callbacks
        // below.
        requestPresenter = new RequestPresenter(this);
        mProgressBar.setVisibility(View.VISIBLE);
        // The LOCATION_LIST tag is how ResponseOK recognises this reply; no request object is
        // passed along.
        requestPresenter.request(apiService.locationList(), "locationList...", Constants.LOCATION_LIST, null);
        return view;
    }

    @Override
    public void ResponseOK(Object response, Constants tag, Object request) {
        // Only LOCATION_LIST is handled; replies with any other tag are ignored.
        switch (tag) {
            case LOCATION_LIST:
                mProgressBar.setVisibility(View.GONE);
                // The reply is cast to GetLocation, and its locations list becomes the adapter's
                // rows.
                recyclerView.setAdapter(new LocationAdapter(bottomTabbedActivity,
                        ((GetLocation) response).getLocations(), bottomTabbedActivity.fragmentManager));
                break;
        }
    }

    @Override
    public void ResponseError(Object response, Constants tag, Object request) {
        // A server error reply only hides the spinner; no rows are shown.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void Error() {
        // A failed call also just hides the spinner.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void NetworkConnectivity(String message) {
        // With no connection the message is not shown; only the spinner is hidden.
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Left empty because this fragment drives its own progress bar around the request.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void dismissProgress() {

    }
}
