package com.zalvonor.management.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Sets up a report pie chart and draws it from the caller's entry list. The list is kept, so after
 * the caller changes it setChartData redraws the chart.
 */
public class PieChartEntity {

    private PieChart mChart;
    private List<PieEntry> mEntries;
    private List<Integer> mColors;
    private float mValueTextSize;
    private int mValueTextColor;
    private PieDataSet.ValuePosition mValuePosition;

    /**
     * @param valueTextSize  slice value text size
     * @param valueTextColor slice value text colour
     * @param valuePosition  whether values sit inside or outside the slices
     */
    public PieChartEntity(PieChart chart, List<PieEntry> entries, List<Integer> colors,
                          float valueTextSize, int valueTextColor, PieDataSet.ValuePosition valuePosition) {
        this.mChart = chart;
        this.mEntries = entries;
        this.mColors = colors;
        this.mValueTextSize = valueTextSize;
        this.mValueTextColor = valueTextColor;
        this.mValuePosition = valuePosition;
        setChartData();
    }

    /**
     * 根据当前数据重绘饼图
     */
    public void setChartData() {
        PieDataSet dataSet = new PieDataSet(mEntries, "");
        dataSet.setColors(mColors);
        dataSet.setValueTextSize(mValueTextSize);
        dataSet.setValueTextColor(mValueTextColor);
        dataSet.setYValuePosition(mValuePosition);

        mChart.setData(new PieData(dataSet));
        mChart.invalidate();
    }

    /**
     * 设置中间的空心圆及其外围的半透明圆，半径为图半径的百分比
     */
    public void setHoleEnabled(int holeColor, float holeRadius, int transparentCircleColor, float transparentCircleRadius) {
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(holeColor);
        mChart.setHoleRadius(holeRadius);
        mChart.setTransparentCircleColor(transparentCircleColor);
        mChart.setTransparentCircleRadius(transparentCircleRadius);
        mChart.invalidate();
    }

    public void setLegendEnabled(boolean enabled) {
        mChart.getLegend().setEnabled(enabled);
        mChart.invalidate();
    }

    /**
     * true shows each slice as its percentage of the total instead of its amount.
     */
    public void setPercentValues(boolean percentValues) {
        mChart.setUsePercentValues(percentValues);
        mChart.invalidate();
    }
}
