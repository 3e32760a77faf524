package com.zalvonor.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. Each tag is wrapped in a frame; a tap on the frame selects
 * or deselects the tag (View.setSelected on the tag and its children). maxSelectCount limits the
 * selection: 1 moves the selection to the tapped tag, n above 1 refuses a tap past n selected, and
 * 0 or less means no limit. Taps on views inside the tag that have their own click listener are
 * handled by those views instead.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * Positions of the selected tags, in the order they were selected.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds one tag per adapter item, dropping the previous tags and selection.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current selection clears the selection.
        if (count > 0 && mSelectedView.size() > count) {
            for (Integer position : mSelectedView) {
                getChildAt(position).setSelected(false);
            }
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));

            // The frame wraps the tag and takes over its margins; the tag keeps its own size.
            FrameLayout tagViewContainer = new FrameLayout(getContext());
            MarginLayoutParams containerLp = new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams tagLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams inflatedLp = tagView.getLayoutParams();
            if (inflatedLp != null) {
                tagLp.width = inflatedLp.width;
                tagLp.height = inflatedLp.height;
                if (inflatedLp instanceof MarginLayoutParams) {
                    MarginLayoutParams margins = (MarginLayoutParams) inflatedLp;
                    containerLp.setMargins(margins.leftMargin, margins.topMargin,
                            margins.rightMargin, margins.bottomMargin);
                }
            }
            tagViewContainer.addView(tagView, tagLp);
            addView(tagViewContainer, containerLp);

            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                }
            });
        }
    }

    private void doSelect(View child, int position) {
        if (!child.isSelected()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // Single choice: the earlier tag gives up the selection.
                Integer preIndex = mSelectedView.iterator().next();
                getChildAt(preIndex).setSelected(false);
                mSelectedView.clear();
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setSelected(true);
            mSelectedView.add(position);
        } else {
            child.setSelected(false);
            mSelectedView.remove(position);
        }
    }

    @Override
    public void onChanged() {
        // Positions may now point at different items, so the selection is dropped.
        mSelectedView.clear();
        changeAdapter();
    }
}
