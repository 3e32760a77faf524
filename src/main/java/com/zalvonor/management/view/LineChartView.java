package com.zalvonor.management.view;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a report line chart and adds its series one by one. Entry x values are indexes into
 * labels, which name the points along the x axis (e.g. the report dates).
 */
public class LineChartView {

    private LineChart chart;
    /**
     * Series added so far; every setLineData redraws all of them.
     */
    private List<LineDataSet> dataSets = new ArrayList<>();

    /**
     * isAxisMinimum starts the y axis at 0 instead of at the lowest value.
     */
    public LineChartView(LineChart chart, List<String> labels, boolean isAxisMinimum) {
        this.chart = chart;

        XAxis xAxis = chart.getXAxis();
        // One label per whole x value: x = 2 is labelled labels.get(2).
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        if (isAxisMinimum) {
            chart.getAxisLeft().setAxisMinimum(0f);
        }
    }

    /**
     * 添加一条折线
     *
     * @param entries 折线的点
     * @param label   折线名称（图例）
     * @param color   折线颜色
     */
    public void setLineData(ArrayList<Entry> entries, String label, int color) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        dataSets.add(dataSet);

        chart.setData(new LineData(dataSets.toArray(new LineDataSet[0])));
        chart.invalidate();
    }
}
