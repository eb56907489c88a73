package telbeza.project.ncfit.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
//We are using this to take the margin

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view);
        // Every item gets space on top, left and right and nothing at the bottom. So with space
        // 16, adjacent items sit 16 apart.
        outRect.top = space;
        outRect.left = space;
        outRect.right = space;
        if (itemPosition == state.getItemCount() - 1) { // the last item gets a double bottom margin
            outRect.bottom = space * 2;
        }


    }
}
