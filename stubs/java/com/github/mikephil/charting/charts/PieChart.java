/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: a pie of the entries given, each slice labelled with its
 * label and value (or percent); a tap on a slice selects it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the one data set as slices whose angles are each value's share of the sum of absolute
 * values, clockwise, then the ring and hole when enabled, and a label and value for each slice.
 * Taps are turned back into a slice by walking the same angles.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    /**
     * Radius of the hole in percent of the pie's radius.
     */
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    /**
     * Radius of the half-transparent ring around the hole, in percent of the pie's radius.
     */
    private float transparentCircleRadius = 55f;
    private Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    private List<PieEntry> entries() {
        return mData.getDataSet().getValues();
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : entries()) {
            total += Math.abs(e.getValue());
        }
        return total;
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    // Room is left around the pie for values written outside the slices.
    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.35f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total();
        float r = radius();
        RectF oval = new RectF(centerX() - r, centerY() - r, centerX() + r, centerY() + r);
        // Slices start at 0°, the three o'clock side, where the library starts at the top through
        // its default rotation of 270°.
        float angle = 0f;
        List<PieEntry> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(100);
            canvas.drawCircle(centerX(), centerY(), r * transparentCircleRadius / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(centerX(), centerY(), r * holeRadius / 100f, slicePaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float textRadius = outside ? r * 1.2f : r * (drawHole ? (1f + holeRadius / 100f) / 2f : 0.6f);
        angle = 0f;
        for (PieEntry e : entries) {
            float sweep = total == 0f ? 0f : Math.abs(e.getValue()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX() + (float) (Math.cos(middle) * textRadius);
            float y = centerY() + (float) (Math.sin(middle) * textRadius);
            String value = usePercentValues
                    ? String.format("%.1f %%", total == 0f ? 0f : Math.abs(e.getValue()) / total * 100f)
                    : String.valueOf(e.getValue());
            canvas.drawText((e.getLabel() == null ? "" : e.getLabel() + " ") + value, x, y, textPaint);
            angle += sweep;
        }
        textPaint.setColor(Color.DKGRAY);
    }

    @Override
    protected List<String> getLegendLabels() {
        List<String> labels = new ArrayList<String>();
        for (PieEntry e : entries()) {
            labels.add(e.getLabel());
        }
        return labels;
    }

    @Override
    protected int getLegendColor(int index) {
        return mData.getDataSet().getColor(index);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius() || (drawHole && distance < radius() * holeRadius / 100f)) {
            return null;
        }
        double touchAngle = Math.toDegrees(Math.atan2(dy, dx));
        if (touchAngle < 0) {
            touchAngle += 360;
        }
        float total = total();
        float angle = 0f;
        List<PieEntry> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / total * 360f;
            if (touchAngle >= angle && touchAngle < angle + sweep) {
                return new Highlight(i, entries.get(i).getValue(), 0);
            }
            angle += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return entries().get((int) h.getX());
    }

    @Override
    protected float[] getMarkerPosition(Entry e) {
        // The marker sits at the pie's centre for every slice, where the library places it on the
        // selected slice along that slice's middle angle.
        return new float[]{centerX(), centerY()};
    }
}
