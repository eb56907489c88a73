/*
 * Spaces the resource cards. Every card gets a margin_15 gap above it and margin_20 on both sides,
 * and only the last card also gets margin_15 below, so no gap between cards is doubled.
 */
package telbeza.project.ncfit.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.R;

public class ResourceItemDecoration extends RecyclerView.ItemDecoration {

    Context context;

    public ResourceItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.top = (int) context.getResources().getDimension(R.dimen.margin_15);
        outRect.left = (int) context.getResources().getDimension(R.dimen.margin_20);
        outRect.right = (int) context.getResources().getDimension(R.dimen.margin_20);

        // state.getItemCount counts every adapter item, so this matches the true last item and not
        // just the last one on screen. All other items keep a bottom offset of 0.
        if (position == state.getItemCount() - 1)
            outRect.bottom = (int) context.getResources().getDimension(R.dimen.margin_15);

    }
}
