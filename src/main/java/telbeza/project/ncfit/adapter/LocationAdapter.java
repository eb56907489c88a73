/*
 * Shows a list of locations as tappable names and opens a schedule screen for the one tapped.
 * onBindViewHolder sets each row's text and a click listener. A tap puts the location's id and
 * name into a new Bundle, sets that Bundle as the arguments of a new
 * ScheduleTabCollectionFragment, and passes the fragment to the hosting BottomTabbedActivity.
 * setLocation replaces the whole list and redraws every row.
 */
package telbeza.project.ncfit.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.fragment.ScheduleTabCollectionFragment;
import telbeza.project.ncfit.models.Location;
import telbeza.project.ncfit.utils.FontFamily;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    /**
     * Must be a BottomTabbedActivity, because a tap casts it to one to navigate; each holder also
     * uses it to load its font.
     */
    Context context;
    List<Location> locations = new ArrayList<>();
    FragmentManager fragmentManager;
    /**
     * The arguments of the latest tap. Each tap makes a new Bundle, so a fragment already opened
     * keeps its own location.
     */
    Bundle bundle = new Bundle();

    public LocationAdapter(Context context, ArrayList<Location> locations, FragmentManager fragmentManager) {
        this.context = context;
        // The list is stored by reference, so getItemCount reads the size of whatever list was
        // passed in.
        this.locations = locations;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_list, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {

        final Location location = locations.get(position);
        holder.mLocationTextView.setText(location.getLocationName());

        holder.mLocationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bundle = new Bundle();
                // The fragment receives exactly two arguments, under the keys locationId and
                // locationName.
                bundle.putString("locationId", locations.get(position).getLocationId());
                bundle.putString("locationName", locations.get(position).getLocationName());
                ScheduleTabCollectionFragment fragment = new ScheduleTabCollectionFragment();
                fragment.setArguments(bundle);
                ((BottomTabbedActivity)context).navigateToFragment(fragment);

            }
        });

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public void setLocation(List<Location> locations) {
        this.locations = locations;
        // notifyDataSetChanged rebinds every visible row, because the new list may differ from the
        // old one in size and order.
        notifyDataSetChanged();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView mLocationTextView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            mLocationTextView = itemView.findViewById(R.id.locationTextView);
            // The font is set once per holder, so a recycled row keeps it without being set again
            // at bind time.
            Platfrom.setFont(mLocationTextView, new FontFamily().
                    getOpenSansRegular(context), 13);

        }
    }
}
