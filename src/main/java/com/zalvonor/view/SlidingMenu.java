/*
 * Turns a horizontal scroll view into a side drawer whose first child is a LinearLayout holding
 * the menu first and the content second. Scroll position 0 shows the menu, and a scroll of the
 * menu width hides it. On release the view snaps to the open or closed position by the half-width
 * threshold. openMenu, closeMenu and toggle animate the same way, and each open or close also
 * shows or hides close_menu_view.
 */
package com.zalvonor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalvonor.utils.ScreenUtils;
import com.zalvonor.yopoint.R;

public class SlidingMenu extends HorizontalScrollView {

	/**
	 * Static, so every SlidingMenu instance shares one open flag.
	 */
	public static boolean isOpen = false;

	public SlidingMenu(Context context) {
		this(context, null, 0);

	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mScreenWidth = ScreenUtils.getScreenWidth(context);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.SlidingMenu, defStyle, 0);

		// Falls back to 50 px when the rightPadding attribute is absent.
		mMenuRightPadding = a.getDimensionPixelSize(
				R.styleable.SlidingMenu_rightPadding, 50);
		a.recycle();

	}

	private int mScreenWidth;
	private int mMenuRightPadding = 50;
	private int mMenuWidth;
	private int mHalfMenuWidth;
	private boolean once;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!once) {
			LinearLayout mWrapper = (LinearLayout) getChildAt(0);
			ViewGroup mMenu = (ViewGroup) mWrapper.getChildAt(0);
			ViewGroup mContent = (ViewGroup) mWrapper.getChildAt(1);

			// Sizes are fixed on the first measure only; a 1080 px screen with the default 50 px
			// padding gives a 1030 px menu and a 515 px snap threshold.
			mMenuWidth = mScreenWidth - mMenuRightPadding;
			mHalfMenuWidth = mMenuWidth / 2;
			mMenu.getLayoutParams().width = mMenuWidth;
			mContent.getLayoutParams().width = mScreenWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// Starts with the menu scrolled out of sight; later passes keep it where the open state says.
			this.scrollTo(once && isOpen ? 0 : mMenuWidth, 0);
			once = true;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {

		case MotionEvent.ACTION_UP:
			int scrollX = getScrollX();
			// A scroll of more than half the menu width snaps shut, and anything less snaps open.
			if (scrollX > mHalfMenuWidth) {
				smoothScrollTo(mMenuWidth, 0);
				isOpen = false;
				findViewById(R.id.close_menu_view).setVisibility(View.GONE);
			} else {
				smoothScrollTo(0, 0);
				isOpen = true;
				findViewById(R.id.close_menu_view).setVisibility(View.VISIBLE);
			}
			return true;

		}
		return super.onTouchEvent(ev);
	}

	public void openMenu() {
		if (isOpen)
			return;
		smoothScrollTo(0, 0);
		isOpen = true;
		findViewById(R.id.close_menu_view).setVisibility(View.VISIBLE);
	}

	public void closeMenu() {
		if (isOpen) {
			smoothScrollTo(mMenuWidth, 0);
			isOpen = false;
			findViewById(R.id.close_menu_view).setVisibility(View.GONE);
		}
	}

	public void toggle() {
		if (isOpen) {
			closeMenu();
		} else {
			openMenu();
		}
	}

}
