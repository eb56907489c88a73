/*
 * Shows one page of resources: a header image with a title and a subtitle, followed by a list of
 * Resource items. The "type" and "resource" arguments choose the content. "main" picks the res1
 * image and the main strings; any other type picks res3 and the auxiliary strings. The header
 * image is scaled to the width from getImageWidth, which is the screen width minus a margin.
 */
package telbeza.project.ncfit.other_fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.adapter.ResourceItemDecoration;
import telbeza.project.ncfit.adapter.ResourceRecyclerAdapter;
import telbeza.project.ncfit.models.Resource;
import telbeza.project.ncfit.utils.FontFamily;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ResourcePageFragment extends Fragment {
    ImageView layer,imageview;
    TextView titleTextView,subtitleTextView;
    RecyclerView recyclerView;
    ArrayList<Resource> resources;
    String type;
   NestedScrollView scrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.resource_page_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "type" must be in the arguments, because it is dereferenced in the equals check below.
        type = getArguments().getString("type");
        resources = getArguments().getParcelableArrayList("resource");
        imageview = (ImageView) view.findViewById(R.id.imageview);
        layer = (ImageView) view.findViewById(R.id.layer);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        subtitleTextView = (TextView) view.findViewById(R.id.subtitleTextView);
        scrollView = (NestedScrollView)view.findViewById(R.id.scrollView);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        Platfrom.setFont(titleTextView,new FontFamily().getGothamNarrowMedium(getContext()),25);
        Platfrom.setFont(subtitleTextView,new FontFamily().getGothamNarrowBook(getContext()),13);

        if(type.equals("main"))
        {
            // A target height of 0 tells Picasso to keep the aspect ratio, so the image height
            // follows the width computed by getImageWidth.
            Picasso.with(getContext()).load(R.drawable.res1).resize(getImageWidth(),0).into(imageview);
            titleTextView.setText(getString(R.string.res_main_title));
            subtitleTextView.setText(getString(R.string.res_main_sub));
        }
        else
        {
            Picasso.with(getContext()).load(R.drawable.res3).resize(getImageWidth(),0).into(imageview);
            titleTextView.setText(getString(R.string.res_aux_title));
            subtitleTextView.setText(getString(R.string.res_aux_sub));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows the list passed in as arguments, without making its own copy.
        recyclerView.setAdapter(new ResourceRecyclerAdapter(getContext(),resources));
        recyclerView.addItemDecoration(new ResourceItemDecoration(getContext()));
        // Resets the scroll position so the page opens at the header image.
        scrollView.scrollTo(0,0);
    }

    /**
     * Returns the display width in pixels minus the margin_40 dimension. For example, a 1080 px
     * wide screen with margin_40 resolving to 105 px gives 975.
     */
    public int getImageWidth(){

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int realWidth = metrics.widthPixels;

        // getDimension already returns pixels, so the subtraction is in pixels; the result is cut
        // to an int.
        return (int) (realWidth - getResources().getDimension(R.dimen.margin_40));
    }
}
