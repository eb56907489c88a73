/*
 * Shows resources as cards, each with a gradient strip, an upper-cased name, two descriptions and
 * a hidden nested list of the resource's details. Each bind creates a new
 * ResourceChildRecyclerAdapter for that resource's details, adds a ResourceChildDecorator only if
 * the nested list has no decoration yet, and resets the card to closed. Tapping a card shows or
 * hides its nested list and turns the arrow to 180 degrees or back to 0.
 */
package telbeza.project.ncfit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.helper.CreateGradient;
import telbeza.project.ncfit.models.Resource;
import telbeza.project.ncfit.utils.FontFamily;

import java.util.ArrayList;

public class ResourceRecyclerAdapter extends RecyclerView.Adapter<ResourceRecyclerAdapter.ViewHolder> {

    Context context;
    ArrayList<Resource> resources;

    public ResourceRecyclerAdapter(Context context, ArrayList<Resource> resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        viewHolder.gradientView.setBackground(CreateGradient.getGradient(resources.get(position).getColorCombo()));
        // getName must not be null for toUpperCase. descTextView receives getDescription2 and
        // desc2TextView receives getDescription.
        viewHolder.titleTextView.setText(resources.get(position).getName().toUpperCase());
        viewHolder.descTextView.setText(resources.get(position).getDescription2());
        viewHolder.desc2TextView.setText(resources.get(position).getDescription());

        // A new child adapter and layout manager on every bind keep the nested list matched to the
        // current item, even when the holder is recycled from another card.
        final ResourceChildRecyclerAdapter childAdapter = new
                ResourceChildRecyclerAdapter(context, resources.get(position).getDetails());

        viewHolder.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.optionsRecyclerView.setAdapter(childAdapter);
        // Recycled holders already carry the decoration
        if (viewHolder.optionsRecyclerView.getItemDecorationCount() == 0)
            viewHolder.optionsRecyclerView.addItemDecoration(new ResourceChildDecorator(context));

        // A recycled card starts closed, whatever the item it showed before.
        viewHolder.optionsRecyclerView.setVisibility(View.GONE);
        // setRotation sets the arrow at once, with no animation, so it matches the hidden list.
        viewHolder.arrowImageview.setRotation(0);

        // Toggle the details list and turn the arrow
        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested list's visibility is the only open or closed state. The list appears
                // or disappears at once, while the arrow takes 300 ms to turn. A tap during the
                // turn sends the arrow toward the new target from its current angle.
                if (viewHolder.optionsRecyclerView.getVisibility() == View.GONE){
                    viewHolder.optionsRecyclerView.setVisibility(View.VISIBLE);
                    viewHolder.arrowImageview.animate().rotation(180).setDuration(300);
                }else {
                    viewHolder.optionsRecyclerView.setVisibility(View.GONE);
                    viewHolder.arrowImageview.animate().rotation(0).setDuration(300);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View gradientView;
        TextView titleTextView, descTextView, desc2TextView;
        RecyclerView optionsRecyclerView;
        CardView parentLayout;
        ImageView arrowImageview;

        public ViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.parentLayout);
            gradientView = view.findViewById(R.id.gradientView);

            titleTextView = view.findViewById(R.id.titleTextView);
            // Each holder sets its fonts once from the outer adapter's context, and binding never
            // changes them.
            Platfrom.setFont(titleTextView, new FontFamily().
            getGothamNarrowMedium(context), 20);

            descTextView = view.findViewById(R.id.descTextView);
            Platfrom.setFont(descTextView, new FontFamily().
            getGothamNarrowMedium(context), 12);

            desc2TextView = view.findViewById(R.id.desc2TextView);
            Platfrom.setFont(desc2TextView, new FontFamily().
            getOpenSansRegular(context), 12);

            optionsRecyclerView = view.findViewById(R.id.optionsRecyclerView);

            arrowImageview = view.findViewById(R.id.arrowImageview);
        }
    }
}
