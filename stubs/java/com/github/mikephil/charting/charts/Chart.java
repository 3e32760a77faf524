/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: a View that keeps the data given to it and draws it plainly;
 * a tap selects the nearest entry and tells the listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Keeps the data it is given; each draw writes the no-data text when there are no entries,
 * otherwise has the subclass draw the data, then the legend, then the marker at the selected
 * entry. A lifted finger is mapped by the subclass to a selection, which is stored or cleared and
 * reported to the listener.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private Legend legend = new Legend();
    protected Entry highlightedEntry;
    protected Highlight highlight;
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        this.mData = data;
        highlightedEntry = null;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The marker is drawn at the selected entry.
     */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
        if (marker != null && marker.getChartView() == null) {
            marker.setChartView(this);
        }
    }

    public Legend getLegend() {
        return legend;
    }

    protected boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (highlightedEntry != null && marker != null) {
            float[] pos = getMarkerPosition(highlightedEntry);
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }

    /**
     * One line per data set (or per slice for a pie): a colour square and the label.
     */
    private void drawLegend(Canvas canvas) {
        Paint square = new Paint();
        float size = textPaint.getTextSize();
        float y = getHeight() - size / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        List<String> labels = getLegendLabels();
        for (int i = labels.size() - 1; i >= 0; i--) {
            square.setColor(getLegendColor(i));
            canvas.drawRect(size / 2, y - size, size * 1.5f, y, square);
            canvas.drawText(labels.get(i) == null ? "" : labels.get(i), size * 2, y, textPaint);
            y -= size * 1.5f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        // Every lift counts as a tap, even after a drag, and there is no pan or zoom, unlike the
        // library; tapping the selected entry again keeps it selected, where the library deselects
        // it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null) {
                highlightedEntry = null;
                highlight = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                highlight = h;
                highlightedEntry = getEntryForHighlight(h);
                if (selectionListener != null) {
                    selectionListener.onValueSelected(highlightedEntry, h);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract List<String> getLegendLabels();

    protected abstract int getLegendColor(int index);

    /**
     * The entry under the tap, or null when the tap hit none.
     */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    protected abstract float[] getMarkerPosition(Entry e);
}
