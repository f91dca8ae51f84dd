/*
 * Draws three charts from the loan results held in static fields of Result, so those fields must
 * be filled before this view is created. One horizontal bar chart shows total loan against total
 * interest as a single group of two bars. A line chart plots the remaining balance for each month.
 * A stacked bar chart splits each month's payment into principal and interest. For each chart,
 * onCreateView builds the data, styles the chart, and then hands the data to it, with each chart
 * using its own field.
 */
package com.brivilor.loan.ui.home.homeloan;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.brivilor.loan.R;

import java.util.ArrayList;

public class ResultChart extends Fragment {

    /**
     * Horizontal grouped bar chart comparing the loan total with the interest total.
     */
    private HorizontalBarChart chart;
    /**
     * Line chart of the remaining balance, one point per month.
     */
    private LineChart lChart;
    /**
     * Stacked bar chart with one bar per month.
     */
    private BarChart sChart;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container.
        final View root = inflater.inflate(R.layout.home_loan_result_chart, container, false);

        chart = root.findViewById(R.id.horizontalbarchart);
        lChart = root.findViewById(R.id.linechart);
        sChart = root.findViewById(R.id.stackedbarchart);

        // The data is built before styling, but it is handed over last, because prepareChartData
        // groups bars against the x range that configureChartAppearance fixes.
        BarData data = createChartData();
        configureChartAppearance();
        prepareChartData(data);

        // The axes and legend are styled before setLineData attaches the dataset.
        configureLineChart();
        setLineData();

        BarData sData = createSChartData();
        configureSChartAppearance();
        prepareSChartData(sData);

        return root;
    }

    private void configureSChartAppearance() {
        sChart.setPinchZoom(true);
        sChart.setDrawGridBackground(false);
        sChart.setDrawValueAboveBar(false);
        // The library draws value labels only while fewer entries than this are visible, so a long
        // schedule shows labels only after zooming in.
        sChart.setMaxVisibleValueCount(25);
        Description description = sChart.getDescription();
        description.setEnabled(false);

        XAxis xAxis = sChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis leftAxis = sChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis rightAxis = sChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(getResources().getColor(R.color.text));

        Legend l = sChart.getLegend();
        l.setFormSize(14f);
        l.setTextSize(14f);
        l.setTextColor(getResources().getColor(R.color.text));
        l.setEnabled(true);
    }

    private BarData createSChartData() {
        ArrayList<BarEntry> sColumns = new ArrayList<>();

        // The x positions start at 1 while the arrays start at 0; with a tablesize of 12, x runs
        // 1..12 over indices 0..11. Each table array needs at least tablesize elements.
        for (int i = 1; i <= Result.tablesize; i++) {
            float principal = (float) Result.Tableprinciple[i - 1];
            float interest = (float) Result.Tableinterest[i - 1];
            // A two-value entry stacks interest on top of principal, so the bar's full height is
            // that month's payment.
            sColumns.add(new BarEntry(i, new float[]{principal, interest}));
        }

        // The dataset label is empty because the stack labels below give the legend its two
        // entries.
        BarDataSet set1 = new BarDataSet(sColumns, "");
        // Colours are applied to the stack segments in order: the first to principal, the second
        // to interest.
        set1.setColors(new int[] { getResources().getColor(R.color.colourpair1_1), getResources().getColor(R.color.colourpair1_2) });
        set1.setStackLabels(new String[]{"Principle", "Interest"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData sCData = new BarData(dataSets);
        sCData.setValueTextColor(getResources().getColor(R.color.text));
        return sCData;
    }

    private void prepareSChartData(BarData data) {
        data.setValueTextSize(12f);
        sChart.setData(data);
        // Forces a redraw so the newly set data appears.
        sChart.invalidate();
    }

    private void configureLineChart() {
        // enable touch gestures
        lChart.setTouchEnabled(true);

        // enable scaling and dragging
        lChart.setPinchZoom(true);

        lChart.setMaxVisibleValueCount(25);

        Description description = lChart.getDescription();
        description.setEnabled(false);

        XAxis xAxis = lChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // The axis starts at 1 to match the first month's x position used in setLineData.
        xAxis.setAxisMinimum(1f);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis leftAxis = lChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Anchoring the axis at zero shows the balance against a zero baseline instead of one
        // fitted to the data's minimum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setTextColor(getResources().getColor(R.color.text));

        // Only the left axis shows values.
        lChart.getAxisRight().setEnabled(false);

        Legend l = lChart.getLegend();
        l.setFormSize(14f);
        l.setTextSize(14f);
        l.setTextColor(getResources().getColor(R.color.text));
        l.setEnabled(true);
    }

    private void setLineData() {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 1; i <= Result.tablesize; i++) {
            float val = (float) Result.Tablebalance[i - 1];
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        // If the chart already holds a dataset, its values are replaced in place, and both the
        // data and the chart are notified so the axis ranges are recomputed. A freshly inflated
        // chart has no data, so onCreateView takes the else branch.
        if (lChart.getData() != null &&
                lChart.getData().getDataSetCount() > 0) {
            // The cast relies on the first dataset having been created as a LineDataSet in the
            // else branch.
            set1 = (LineDataSet) lChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lChart.getData().notifyDataChanged();
            lChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "Balance");

            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // line and point colour
            set1.setColor(getResources().getColor(R.color.colorPrimary));
            set1.setCircleColor(getResources().getColor(R.color.colorPrimary));

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(9f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);
            // The gradient drawable is used as the fill only on API 18 and above; older versions
            // get a solid colour instead.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only used on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            }
            else {
                set1.setFillColor(getResources().getColor(R.color.colorPrimary));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // Applies the text colour to every dataset's value labels.
            data.setValueTextColor(getResources().getColor(R.color.text));

            // set data
            lChart.setData(data);
        }
    }

    private void configureChartAppearance() {
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        Description description = chart.getDescription();
        description.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setCenterAxisLabels(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(35f); // space between the top bar and the end of the axis
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false); // no right axis

        // The x range is fixed to 0..1 so the single bar group fills it exactly; see
        // prepareChartData.
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(1);
        // A lone group has no category to label.
        chart.getXAxis().setDrawLabels(false);

        Legend l = chart.getLegend();
        l.setFormSize(14f);
        l.setTextSize(14f);
        l.setTextColor(getResources().getColor(R.color.text));
        l.setEnabled(true);
    }

    private void prepareChartData(BarData data) {
        chart.setData(data);
        // The bar width must be set before groupBars, because the width of a group is computed
        // from it.
        chart.getBarData().setBarWidth(0.2f);

        // The arguments are a start of 0, a group space of 0.5 and a bar space of 0.05. The group
        // width is 0.5 + 2 × (0.2 + 0.05) = 1.0, which exactly fills the 0..1 x range fixed in
        // configureChartAppearance.
        chart.groupBars(0f, 1f - 0.25f*2, 0.05f);
        chart.invalidate();
    }

    private BarData createChartData() {
        ArrayList<BarEntry> set1Column = new ArrayList<>();
        ArrayList<BarEntry> set2Column = new ArrayList<>();

        // Both entries start at x 0; groupBars then moves them side by side.
        set1Column.add(new BarEntry(0, (float) Result.loanAmount));
        set2Column.add(new BarEntry(0, (float) Result.totalInterest));

        BarDataSet set1 = new BarDataSet(set1Column, "Total Loan");
        BarDataSet set2 = new BarDataSet(set2Column, "Total Interest");

        set1.setColor(getResources().getColor(R.color.pieGreen));
        set2.setColor(getResources().getColor(R.color.pieRed));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData bcData = new BarData(dataSets);
        bcData.setValueTextSize(14f);
        bcData.setValueTextColor(getResources().getColor(R.color.text));
        // Draws each bar's total next to it.
        bcData.setDrawValues(true);
        return bcData;
    }
}
