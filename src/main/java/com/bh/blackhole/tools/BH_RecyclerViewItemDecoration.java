/*
 * Adds spacing around RecyclerView items from two spacing values, choosing a grid or a linear
 * scheme by layout manager. In a GridLayoutManager, items in the first span group get the
 * leading-edge gap, every item gets the trailing gap, and the cross-axis gap is split across
 * columns so items that span the full row get the whole gap on both sides. Other
 * LinearLayoutManager layouts go to applyLinearOffsets, and any other layout manager gets no
 * offsets.
 */
package com.bh.blackhole.tools;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BH_RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;

    public BH_RecyclerViewItemDecoration(int horizotalSpacing,int verticalSpacing){
        this.horizontalSpacing = horizotalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The grid test must come first because GridLayoutManager extends LinearLayoutManager;
        // reversed, grids would take the linear branch.
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            final int position = parent.getChildAdapterPosition(view);
            int column = layoutManager.getSpanCount();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // In a vertical grid the span group is the row, so only row 0 gets a top gap and
                // each item's bottom gap separates it from the next row.
                int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, column);
                if (spanGroupIndex == 0) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
                // A span size equal to the column count means the item fills the row.
                if (lp.getSpanSize() == column) {
                    outRect.left = horizontalSpacing;
                    outRect.right = horizontalSpacing;
                } else {
                    // Split the spacing between the two sides so every column gets an equal share
                    outRect.left = (int) ((column - lp.getSpanIndex()) / (float) column * horizontalSpacing);
                    // With 3 columns and a spacing of 30, span indices 0, 1 and 2 get left/right
                    // of 30/10, 20/20 and 10/30, so every gap between neighbours and at each edge
                    // is 30.
                    outRect.right = (int) ((float) horizontalSpacing * (column+1)/(float)column - outRect.left);
                }
            } else {
                // In a horizontal grid the group is a column, so only the first column gets a left
                // gap.
                int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, column);
                if (spanGroupIndex == 0) {
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;
                if (lp.getSpanSize() == column) {
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                } else {
                    // This uses the same split as the vertical case, applied to top and bottom
                    // across the rows.
                    outRect.top = (int) ((column - lp.getSpanIndex()) / (float)column * verticalSpacing);
                    outRect.bottom = (int) ((float) verticalSpacing * (column+1)/(float)column - outRect.top);
                }

            }

        }else if(parent.getLayoutManager() instanceof LinearLayoutManager){
            applyLinearOffsets(outRect,view,parent,state);
        }
    }


    public final void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast relies on the parent's layout manager being a LinearLayoutManager, as the
        // branch in getItemOffsets ensures.
        LinearLayoutManager rvLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (rvLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int pos = parent.getChildAdapterPosition(view);
            // Every item gets a top gap and only the last item adds a bottom gap, so each gap
            // between items is verticalSpacing rather than double.
            if (pos == rvLayoutManager.getItemCount() - 1)
                outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
            outRect.left = outRect.right = horizontalSpacing;
        } else {
            int pos = parent.getChildAdapterPosition(view);
            // The horizontal mirror: left on every item, right only on the last.
            if (pos == rvLayoutManager.getItemCount() - 1)
                outRect.right = horizontalSpacing;
            outRect.top = outRect.bottom = verticalSpacing;
            outRect.left = horizontalSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
