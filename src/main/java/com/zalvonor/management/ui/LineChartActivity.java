/*
 * Draws one or more line series passed in through the launching Intent and shows the report's date
 * range above the chart. initProperty reads every extra, so it has to run before getDatas, which
 * builds a LineChartView and adds one line per map key, and before initViewValue, which formats
 * the range. With an empty map no LineChartView is created, and the chart keeps the no-data text
 * set in initViewValue.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.view.LineChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LineChartActivity extends BaseActivity {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private ReportSearchDateParameter reportSearchDateParameter;
    private Map<String, ArrayList<Entry>> entryMap;
    private List<String> labels;
    /**
     * Defaults to true both here and when the extra is absent; it is handed to LineChartView's
     * constructor.
     */
    private boolean isAxisMinimum = true;
    /**
     * One colour per series, matched to the map's keys by iteration position.
     */
    private int[] cahrtColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void initProperty() {
        reportSearchDateParameter = (ReportSearchDateParameter) getIntent().getSerializableExtra("ReportSearchDateParameter");
        // The map arrives under the "pieEntryDateMap" key; each key names a series and its value
        // holds that series' points.
        entryMap = (Map<String, ArrayList<Entry>>) getIntent().getSerializableExtra("pieEntryDateMap");
        labels = (List<String>) getIntent().getSerializableExtra("labels");

        cahrtColors = (int[]) getIntent().getSerializableExtra("cahrtColors");
        isAxisMinimum = getIntent().getBooleanExtra("isAxisMinimum", true);
    }

    @Override
    protected void getDatas() {
        Set<String> keys = entryMap.keySet();
        if (keys.size() > 0) {
            LineChartView lineChartView = new LineChartView(chart, labels, isAxisMinimum);
            int i = 0;
            for (String key : keys) {
                ArrayList<Entry> entries = entryMap.get(key);
                // The i-th key in the map's iteration order gets cahrtColors[i], so the colour
                // array must hold at least as many entries as the map has keys or this throws
                // ArrayIndexOutOfBoundsException; three series, for example, need three colours.
                lineChartView.setLineData(entries, key, cahrtColors[i]);
                i++;
            }

        }
    }

    @Override
    protected void initViewValue() {
        // Start day, the localized "to" string and end day are concatenated directly, so any
        // spacing has to come from the strings themselves.
        tvTime.setText(reportSearchDateParameter.getStartDay() + getString(R.string.to) + reportSearchDateParameter.getEndDay());
        chart.setNoDataText(context.getResources().getString(R.string.no_data_found));
    }
}
