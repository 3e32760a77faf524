/*
 * Adds spacing around RecyclerView items laid out by a LinearLayoutManager, and the gaps differ by
 * orientation.
 */
package com.zalvonor.common.view.actionsheet;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 发通用类，间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration{
    private int leftRight;
    private int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a LinearLayoutManager or a subclass of it. Any other layout manager
        // throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Vertical lists get side margins on both edges and a gap below every item.
        if(layoutManager.getOrientation() == LinearLayoutManager.VERTICAL){
            outRect.left = leftRight;
            outRect.right = leftRight;
            outRect.bottom = topBottom;
        }else{
            // Horizontal lists get a left gap on every item and a right gap only on the last one.
            // With leftRight 10, each gap between items is 10 and each end margin is 10, with no
            // doubling.
            if(parent.getChildAdapterPosition(view)==layoutManager.getItemCount()-1){
                outRect.right = leftRight;
            }
            outRect.top=topBottom;
            outRect.left=leftRight;
            outRect.bottom=topBottom;
        }
    }
}
