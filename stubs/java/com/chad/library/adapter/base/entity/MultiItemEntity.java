/*
 * Stand-in for BRVAH 2.x (com.chad.library:BaseRecyclerViewAdapterHelper), which no registry
 * serves. Written from the app's callers: a list row that tells its multi-type adapter which
 * layout it takes.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /**
     * The view type of this row; BaseMultiItemQuickAdapter inflates the layout added for it.
     */
    int getItemType();
}
