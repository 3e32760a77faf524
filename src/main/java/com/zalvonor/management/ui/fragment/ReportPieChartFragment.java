/*
 * Shows a pie chart of the entry list handed in at construction, with a heading from the second
 * constructor argument and a no-data label shown when the list is empty. onCreateView binds the
 * views, sets the heading and builds a chart wrapper through updatePieChart. It also installs a
 * listener that writes the tapped slice's label and value into a text view. refreshData reloads
 * the chart and re-checks emptiness from the same list reference, so it only works after
 * onCreateView has built the wrapper.
 */
package com.zalvonor.management.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zalvonor.management.R;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.management.view.PieChartEntity;

import java.util.ArrayList;

public class ReportPieChartFragment extends Fragment {
    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_shareDisplayAtm)
    TextView tvShareDisplayAtm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_data_found)
    TextView tvDataFound;

    /**
     * Null until updatePieChart runs, so refreshData called before the view exists throws a
     * NullPointerException.
     */
    private PieChartEntity pieChartEntity;
    /**
     * Text for tvShareDisplayAtm, which stays null when the no-arg or one-arg constructor is used.
     */
    private String publicAmount;

    /**
     * The same list reference is given to the chart wrapper and searched by the selection
     * listener, and it is never reassigned after construction.
     */
    private ArrayList<PieEntry> entries;

    /**
     * Used when the system recreates the fragment. The chart starts with no entries.
     */
    public ReportPieChartFragment() {
        this(new ArrayList<PieEntry>());
    }

    public ReportPieChartFragment(ArrayList<PieEntry> entries) {
        this.entries = entries;
    }

    public ReportPieChartFragment(ArrayList<PieEntry> entries, String percent) {
        this.entries = entries;
        this.publicAmount = percent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_piechart, container, false);
        ButterKnife.bind(this, view);
        // The views are only filled while the fragment is attached to an activity; otherwise the
        // inflated layout is returned as is.
        if (isAdded()) {
            tvShareDisplayAtm.setText(publicAmount);
            // Reset so that updatePieChart builds a wrapper around the newly bound PieChart rather
            // than keeping one tied to a previous view's chart.
            pieChartEntity = null;
            updatePieChart();
            mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (e == null) {
                        return;
                    }
                    try {
                        // Slices are matched by exact float value, not by identity, so if two
                        // entries share a value, each match overwrites the text and the later one
                        // wins: with A=30 and B=30, tapping either shows "B: …". Any exception in
                        // the loop is swallowed and leaves the text unchanged.
                        for (PieEntry pieEntry : entries) {
                            float y = pieEntry.getValue();
                            if (y == e.getY()) {
                                tvContent.setText(pieEntry.getLabel() + ": " + NumberUtil.decimalFormat_2(e.getY()));
                            }
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onNothingSelected() {
                    tvContent.setText("");
                }
            });
        }
        return view;
    }

    /**
     * 展示饼图布局
     */
    private void updatePieChart() {
        // The templates are appended in a fixed order, so the n-th slice's colour depends on this
        // order.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());

        // Built once per created view, so the chart wrapper always drives the current chart.
        if (pieChartEntity == null) {
            pieChartEntity = new PieChartEntity(mPieChart, entries, colors, 14f, Color.GRAY,
                    PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieChartEntity.setHoleEnabled(Color.TRANSPARENT, 40f, Color.TRANSPARENT, 40f);
            pieChartEntity.setLegendEnabled(true);
            pieChartEntity.setPercentValues(true);
        }
        // An empty list leaves the chart blank and shows the no-data label instead.
        if (entries.size() > 0) {
            tvDataFound.setVisibility(View.GONE);
        } else {
            tvDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新图表数据
     */
    public void refreshData() {
        pieChartEntity.setChartData();
        if (entries.size() > 0) {
            tvDataFound.setVisibility(View.GONE);
        } else {
            tvDataFound.setVisibility(View.VISIBLE);
        }
    }

}
