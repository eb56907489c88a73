/*
 * Lists a resource's detail entries as cells, each with a heading and a description inside an
 * expandable section. Tapping anywhere on a cell toggles that section. When the section's
 * animation starts, its listener turns the plus sign to 45 degrees, or back to 0 degrees when the
 * layout reports itself expanded. Binding sets only the two texts; fonts and the listener are set
 * up once when each holder is created.
 */
package telbeza.project.ncfit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.models.Details;
import telbeza.project.ncfit.utils.FontFamily;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.ArrayList;

public class ResourceChildRecyclerAdapter extends RecyclerView.Adapter<ResourceChildRecyclerAdapter.ViewHolder> {

    /**
     * The holder constructors read this to load fonts, so it is assigned in the adapter's
     * constructor before any holder exists.
     */
    Context context;
    ArrayList<Details> details;

    public ResourceChildRecyclerAdapter(Context context, ArrayList<Details> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_child_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the two texts are bound here. The expanded state and the angle of the plus sign
        // live in the holder's views.
        holder.titleTextView.setText(details.get(position).getHeading());
        holder.descTextView.setText(details.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleTextView, descTextView, plusTextView;
        RelativeLayout parentLayout;
        ExpandableRelativeLayout expandLayout;

        public ViewHolder(View view) {
            super(view);

            // The whole cell view is the click target, so a tap anywhere on it reaches onClick and
            // toggles the section.
            view.setOnClickListener(this);
            titleTextView = view.findViewById(R.id.titleTextView);
            Platfrom.setFont(titleTextView, new FontFamily().
            getGothamNarrowMedium(context), 12);

            plusTextView = view.findViewById(R.id.plusTextView);
            Platfrom.setFont(plusTextView, new FontFamily().
            getGothamNarrowLight(context), 29);

            descTextView = view.findViewById(R.id.descTextView);
            Platfrom.setFont(descTextView, new FontFamily().
            getOpenSansRegular(context), 12);

            parentLayout = view.findViewById(R.id.parentLayout);
            expandLayout = view.findViewById(R.id.expandLayout);

            expandLayout.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {
                // The direction is decided from isExpanded at the moment the animation starts. The
                // other five callbacks do nothing.
                if (expandLayout.isExpanded()) {
                    resetPlus(plusTextView);
                } else {
                    rotatePlus(plusTextView);
                }
            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onPreOpen() {

            }

            @Override
            public void onPreClose() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClosed() {

            }
        });
        }

        @Override
        public void onClick(View view) {
            expandLayout.toggle();
        }

        private void rotatePlus(final View view) {
        // Pivots at half the view's own width and height, so the sign turns about its centre over
        // 250 ms at a constant rate. setFillAfter keeps it at 45 degrees after the animation ends,
        // instead of snapping back to 0.
        RotateAnimation rotate = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(250);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(true);
        view.startAnimation(rotate);

    }

        private void resetPlus(final View view) {
        // Mirrors rotatePlus: it starts from 45 degrees, the angle rotatePlus leaves, and holds 0
        // afterwards.
        RotateAnimation rotate = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(250);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }
    }
}
