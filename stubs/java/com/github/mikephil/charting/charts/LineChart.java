/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: the lines given, drawn in a frame scaled to their values; a
 * tap selects the nearest point and shows the marker there.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the smallest and largest x and y of all lines onto the view, less 24dp of padding on each
 * side, and uses that one mapping to draw the axes, labels, points and segments, to find the point
 * nearest a tap and to place the marker.
 */
public class LineChart extends Chart<LineData> {

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxis xAxis = new XAxis();
    private YAxis axisLeft = new YAxis();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    private float pad() {
        return 24f * getResources().getDisplayMetrics().density;
    }

    // minX, maxX, minY, maxY over every line; y starts at the axis minimum when one is set.
    private float[] bounds() {
        // The range is the data's own, with none of the spacing the library's axes add by default;
        // when the two ends are equal, only the top is raised by 1.
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            b[2] = axisLeft.getAxisMinimum();
        }
        if (b[1] == b[0]) {
            b[1] = b[0] + 1f;
        }
        if (b[3] == b[2]) {
            b[3] = b[2] + 1f;
        }
        return b;
    }

    private float toPixelX(float x, float[] b) {
        return pad() + (x - b[0]) / (b[1] - b[0]) * (getWidth() - 2 * pad());
    }

    private float toPixelY(float y, float[] b) {
        return getHeight() - pad() - (y - b[2]) / (b[3] - b[2]) * (getHeight() - 2 * pad());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] b = bounds();
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(pad(), getHeight() - pad(), getWidth() - pad(), getHeight() - pad(), linePaint);
        canvas.drawLine(pad(), pad(), pad(), getHeight() - pad(), linePaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(b[3]), pad(), pad(), textPaint);
        canvas.drawText(String.valueOf(b[2]), pad(), getHeight() - pad(), textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        for (float x = b[0]; x <= b[1]; x += step) {
            canvas.drawText(xAxis.getLabel(x), toPixelX(x, b), getHeight() - pad() + textPaint.getTextSize(), textPaint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            linePaint.setColor(set.getColor(0));
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                float x = toPixelX(values.get(i).getX(), b);
                float y = toPixelY(values.get(i).getY(), b);
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
                if (i > 0) {
                    canvas.drawLine(toPixelX(values.get(i - 1).getX(), b), toPixelY(values.get(i - 1).getY(), b),
                            x, y, linePaint);
                }
            }
        }
    }

    @Override
    protected List<String> getLegendLabels() {
        List<String> labels = new ArrayList<String>();
        for (LineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
        }
        return labels;
    }

    @Override
    protected int getLegendColor(int index) {
        return mData.getDataSets().get(index).getColor(0);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Any tap selects the point nearest in straight pixel distance, however far away it is,
        // where the library ignores taps beyond its maximum highlight distance.
        float[] b = bounds();
        Highlight nearest = null;
        double best = Double.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getValues()) {
                double dx = toPixelX(e.getX(), b) - x;
                double dy = toPixelY(e.getY(), b) - y;
                double distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return nearest;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        for (Entry e : mData.getDataSets().get(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e) {
        float[] b = bounds();
        return new float[]{toPixelX(e.getX(), b), toPixelY(e.getY(), b)};
    }
}
