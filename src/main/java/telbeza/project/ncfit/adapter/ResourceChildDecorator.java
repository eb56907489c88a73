/*
 * Spaces the detail cells inside a resource card so that neighbouring cells overlap a little, and
 * gives every cell equal side insets.
 */
package telbeza.project.ncfit.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.R;

public class ResourceChildDecorator extends RecyclerView.ItemDecoration {

    Context context;
    public ResourceChildDecorator(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Negative offsets pull neighbouring cells together
        if (position == 0)
            outRect.top = 0;
        else
            outRect.top = -15;

        // For example, in a list of three, the first cell gets top 0 and bottom -20 pixels, the
        // middle cell gets -15 and -20, and the last gets -15 and 0.
        if (position == state.getItemCount() - 1)
            outRect.bottom = 0;
        else
        outRect.bottom  = -20;

        // getDimension returns pixels as a float, and the cast drops the fraction.
        outRect.left = (int) context.getResources().getDimension(R.dimen.margin_5);
        outRect.right = outRect.left;
    }
}
