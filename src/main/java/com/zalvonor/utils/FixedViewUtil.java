/*
 * Sets a GridView's width to fit at most count items in one row. It measures each item view from
 * the adapter and adds the grid's horizontal spacing, then sets 10-pixel margins on all sides.
 */
package com.zalvonor.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class FixedViewUtil 
{
	/**
	 * 动态固定GridView单行宽度
	 * 
	 * @param gridview GridView对象
	 * @param count 指定个数(例如:一行显示多少item)
	 */
	public static void setGridViewHeightBasedOnChildren(GridView gridview,
			int count) 
	{
		// 获取GridView的adapter
		ListAdapter listAdapter = gridview.getAdapter();
		if (listAdapter == null) 
		{
			return;
		}
		// 固定宽度的值
		int width = 0;
		// 当前结果个数
		int item = listAdapter.getCount();
		// 设定个数大于结果个数,则只显示结果个数大小的宽度
		count = item > count ? count : item;
		// 循环累加宽度
		for (int i = 0; i < count; i++) 
		{
			// item视图
			View listItem = listAdapter.getView(i, null, gridview);
			// 计算子项View 的宽高
			listItem.measure(0, 0);
			// 累加值(item宽度+item之间固定的间距)
			width += listItem.getMeasuredWidth() + gridview.getHorizontalSpacing();
			// 最后一项再加一个间距
            if(i == listAdapter.getCount()-1){
            	// The extra spacing is added only when the loop reaches the adapter's last item.
            	// Example with items 100 px wide and 10 px spacing: 3 items with count 4 give 3 ×
            	// 110 + 10 = 340, while 5 items with count 3 give 330.
            	width += gridview.getHorizontalSpacing();
            }
		}
		// 最后得到整个GridView的宽度
		ViewGroup.LayoutParams params = gridview.getLayoutParams();
		params.width = width;
		// 设置边距
	    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
	    // setMargins takes pixels, and the cast above needs the grid's layout params to be
	    // MarginLayoutParams.
	    mp.setMargins(10, 10, 10, 10); // 重新修改左上右和底部的边距
		// Setting the params again makes the layout pick up the new width.
		gridview.setLayoutParams(params);
	}
}
