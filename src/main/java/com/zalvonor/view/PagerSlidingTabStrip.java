/*
 * setViewPager registers one private listener on the pager and builds TextView tabs in a
 * horizontal LinearLayout inside this scroll view. The listener writes currentPosition and
 * currentPositionOffset from scroll events, keeps the strip scrolled so the current tab stays in
 * view, and forwards each callback to the caller's listener. onDraw reads those shared fields to
 * draw the indicator, underline and dividers, while selectedPosition only decides text colour in
 * updateTabStyles. Style setters store pixel values and then either redraw, restyle the tabs, or
 * just store for the next restyle.
 */
package com.zalvonor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of text tabs for a ViewPager. One tab is made for each page, titled with the
 * adapter's getPageTitle. The strip follows the pager's scrolling with an indicator line, and a
 * tap on a tab moves the pager to that page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout.LayoutParams defaultTabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;

    /**
     * Single instance, so its callbacks are the only writers of currentPosition,
     * currentPositionOffset and selectedPosition.
     */
    private final PageListener pageListener = new PageListener();
    /**
     * The caller's listener; it gets every pager callback after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    private LinearLayout tabsContainer;
    private ViewPager pager;

    /**
     * Number of tabs built by the last notifyDataSetChanged; drawing and styling loops use it
     * rather than the container's child count.
     */
    private int tabCount;

    /**
     * Page the indicator is drawn from, updated while the pager scrolls.
     */
    private int currentPosition = 0;
    /**
     * Page whose tab text gets selectedTextColor.
     */
    private int selectedPosition = 0;
    /**
     * Fraction of the way from currentPosition towards the next page, from onPageScrolled; 0 when
     * the pager is settled.
     */
    private float currentPositionOffset = 0f;

    private Paint rectPaint;
    private Paint dividerPaint;

    /**
     * Colours are ARGB ints; the indicator and both text colours start as the same opaque grey, so
     * the selected tab looks no different until setSelectedTextColor is called.
     */
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;

    private boolean shouldExpand = false;
    private boolean textAllCaps = true;

    private int scrollOffset = 52;
    private int indicatorHeight = 8;
    private int underlineHeight = 2;
    private int dividerPadding = 12;
    private int tabPadding = 24;
    private int dividerWidth = 1;

    private int tabTextSize = 12;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;

    /**
     * Last x passed to scrollTo; an equal target is skipped, so the many onPageScrolled calls that
     * land on the same spot do not scroll again.
     */
    private int lastScrollX = 0;

    private int tabBackgroundResId = 0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Stretches the tab container to the strip's width when the tabs are narrower, so expanded
        // tabs can share the full width.
        setFillViewport(true);
        // A ViewGroup with no background skips onDraw by default; this makes onDraw run so the
        // indicator, underline and dividers appear.
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // The defaults above are in dp/sp and turned into pixels here. Setters take pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The float result is truncated, e.g. 52 dp at density 2.625 is 136.5 px and is kept as
        // 136.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabTextSize, dm);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);

        // Default tabs are as wide as their text; expanded tabs have zero width and weight 1, so
        // every tab gets an equal share of the container.
        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
    }

    /**
     * Binds the strip to the pager and builds the tabs from its adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;

        // Checked before the listener is added because notifyDataSetChanged reads the adapter's
        // count and titles.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // Removed first, so binding the same pager again does not register the listener twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);

        // Tabs are built only here, so later adapter changes show only after setViewPager is
        // called again.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds all tabs from the adapter's current pages and titles.
     */
    private void notifyDataSetChanged() {
        // Old tabs are removed first so rebuilding replaces them instead of appending.
        tabsContainer.removeAllViews();

        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();

        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives a tab with empty text.
            addTextTab(i, title == null ? "" : title.toString());
        }

        // Taken from the pager now, so the right tab is highlighted before any page event arrives.
        selectedPosition = pager.getCurrentItem();
        updateTabStyles();

        // Tabs have no positions until laid out, so the first scroll waits for the next global
        // layout and the listener removes itself to run once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Until this runs onDraw uses position 0, so the indicator moves under the pager's
                // current page only after the first layout.
                currentPosition = pager.getCurrentItem();
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click changes no strip state itself; the pager's onPageSelected comes back
                // through PageListener, which restyles the tabs.
                pager.setCurrentItem(position);
            }
        });

        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // The same params object goes to every tab, so changing it changes all of them.
        tabsContainer.addView(tab, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }

    /**
     * Applies the current background, padding, text size, colours and caps to every tab. The tab
     * at selectedPosition gets selectedTextColor.
     */
    public void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v == null) {
                continue;
            }

            v.setBackgroundResource(tabBackgroundResId);
            v.setPadding(tabPadding, 0, tabPadding, 0);
            // Applies the current shouldExpand; setShouldExpand only requests a layout, so the new
            // mode reaches existing tabs on the next restyle.
            v.setLayoutParams(shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);

            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // tabTextSize already holds pixels, hence COMPLEX_UNIT_PX.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTypeface(tabTypeface, tabTypefaceStyle);
                tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
                // textAllCaps starts true, so titles show in capitals by default; setAllCaps only
                // stores the flag until the next restyle.
                tab.setAllCaps(textAllCaps);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }

        // Example: tab left at 300 px, offset 40 px, scrollOffset 78 px gives 300 + 40 - 78 = 262.
        int newScrollPos = child.getLeft() + offset;
        // Keeps the current tab scrollOffset pixels from the left edge, except for the first tab.
        if (position > 0 || offset > 0) {
            newScrollPos -= scrollOffset;
        }

        if (newScrollPos != lastScrollX) {
            lastScrollX = newScrollPos;
            scrollTo(newScrollPos, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layout editor has no pager, and with no tabs there is nothing to draw.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // The indicator runs under the current tab and slides towards the next one while the
        // pager is between pages.
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab != null) {
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();

            // The last tab has no next tab, so the indicator stays under it.
            if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentPosition + 1);
                final float nextTabLeft = nextTab.getLeft();
                final float nextTabRight = nextTab.getRight();

                // Linear blend of the two tabs' edges: with offset 0.25, current tab 0 to 100 and
                // next tab 100 to 260, the line runs from 25 to 140.
                lineLeft = (currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft);
                lineRight = (currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight);
            }

            // Drawn before the underline, so where the underline is lower than the indicator it
            // paints over the indicator's bottom part.
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        }

        // Underline across the whole strip.
        rectPaint.setColor(underlineColor);
        // The canvas is in content coordinates, the same as the tabs' getLeft, so the underline
        // spans every tab even when the strip is scrolled.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // Dividers between tabs.
        dividerPaint.setColor(dividerColor);
        // One divider fewer than tabs, none after the last: 4 tabs give 3 lines, each trimmed by
        // dividerPadding at top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Read by onDraw, hence the invalidate below.
            currentPosition = position;
            currentPositionOffset = positionOffset;

            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // The offset is a share of the current tab's width, so the strip scrolls in step
                // with the page swipe.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }

            invalidate();

            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the pager settles, the strip snaps to the current page with no offset,
                // dropping any remainder left by the last scroll event.
                scrollToChild(pager.getCurrentItem(), 0);
            }

            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the text colour follows selection; the indicator follows scroll events instead.
            selectedPosition = position;
            updateTabStyles();

            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * Follows scrolling, so during a swipe it can differ from getSelectedPosition.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only records the tab to highlight; updateTabStyles applies it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Takes pixels, unlike the dp default converted in the constructor.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Only requests a layout; existing tabs keep their params until updateTabStyles runs.
        requestLayout();
    }

    public void setAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int textColor) {
        this.selectedTabTextColor = textColor;
        updateTabStyles();
    }

    /**
     * Background resource for every tab; 0 removes it.
     */
    public void setTabBackground(int resId) {
        // Only stored; tabs get it on the next updateTabStyles.
        this.tabBackgroundResId = resId;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }
}
