package com.zalvonor.common.view.wheelCalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The item in the middle row is the current item; dragging or
 * flinging turns the wheel and it always comes to rest with one item in the middle. Each change
 * of the current item is reported to the changing listeners.
 */
public class WheelView extends View {

    /**
     * Rows shown at once; the middle one is the selection.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Time in ms to settle on the nearest item after a drag or fling.
     */
    private static final int JUSTIFY_DURATION = 300;

    private static final int MODE_IDLE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_FLING = 2;
    private static final int MODE_JUSTIFY = 3;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean isCyclic = false;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize;
    private int itemHeight;

    /**
     * Pixels the items are drawn below their resting place (negative: above).
     */
    private int scrollingOffset = 0;
    private int mode = MODE_IDLE;
    private int lastScrollerY;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextSize((int) (18 * context.getResources().getDisplayMetrics().scaledDensity));
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#45c01a"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * A cyclic wheel goes from the last item straight back to the first.
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * Item text size in pixels; the row height follows it.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        itemPaint.setTextSize(textSize);
        itemHeight = (int) (textSize * 2.2f);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to index without animation. An index out of range wraps on a cyclic wheel
     * and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (isCyclic) {
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter != null ? adapter.getMaximumLength() : 2;
        // Room for the longest item plus one character on each side.
        int width = (int) (itemPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textOffset = -(itemPaint.descent() + itemPaint.ascent()) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;

        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // Rows fade with their distance from the middle; the middle row is dark.
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance < 0.5f) {
                itemPaint.setColor(Color.parseColor("#333333"));
            } else {
                int alpha = (int) Math.max(40, 200 - distance * 60);
                itemPaint.setColor(Color.argb(alpha, 0x66, 0x66, 0x66));
            }
            canvas.drawText(text, centerX, y + textOffset, itemPaint);
        }

        // Lines above and below the selected row.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return true;
        }
        if (!gestureDetector.onTouchEvent(event)) {
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode == MODE_DRAG) {
                justify();
            }
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops any turning; the wheel then follows the finger.
            scroller.forceFinished(true);
            mode = MODE_DRAG;
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            doScroll((int) -distanceY);
            invalidate();
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollerY = 0;
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            mode = MODE_FLING;
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap above or below the middle row turns the wheel until the tapped row is in the
            // middle.
            int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
            if (rows == 0) {
                justify();
            } else {
                lastScrollerY = 0;
                scroller.startScroll(0, 0, 0, -rows * itemHeight - scrollingOffset, JUSTIFY_DURATION);
                mode = MODE_JUSTIFY;
                invalidate();
            }
            return true;
        }
    };

    /**
     * Turns the wheel by delta pixels, changing the current item once the turn passes whole rows.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = adapter.getItemsCount();
        int rows = scrollingOffset / itemHeight;
        int pos = currentItem - rows;
        boolean atEnd = false;
        if (isCyclic) {
            while (pos < 0) {
                pos += count;
            }
            pos %= count;
        } else if (pos < 0) {
            rows = currentItem;
            pos = 0;
            atEnd = true;
        } else if (pos >= count) {
            rows = currentItem - count + 1;
            pos = count - 1;
            atEnd = true;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        scrollingOffset = offset - rows * itemHeight;
        // A non-cyclic wheel does not turn past its first or last item.
        if (atEnd || (!isCyclic && ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)))) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
    }

    /**
     * Settles on the row nearest to the middle.
     */
    private void justify() {
        int offset = scrollingOffset;
        if (offset == 0) {
            mode = MODE_IDLE;
            return;
        }
        int delta = -offset;
        if (Math.abs(offset) > itemHeight / 2) {
            delta = offset > 0 ? itemHeight - offset : -itemHeight - offset;
        }
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
        mode = MODE_JUSTIFY;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mode != MODE_FLING && mode != MODE_JUSTIFY) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollerY;
            lastScrollerY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            justify();
        } else {
            scrollingOffset = 0;
            mode = MODE_IDLE;
            invalidate();
        }
    }
}
