/*
 * Draws three charts from Result's static loan fields: one horizontal bar group comparing total
 * loan with total interest, a line of the balance owed each month, and stacked monthly bars
 * splitting each payment into principal and interest. onCreateView handles each chart in turn,
 * styling it and then attaching its data. The data is taken from the statics as they stand at that
 * moment, so Result's schedule arrays must already be built. Nothing is redrawn if the statics
 * change later.
 */
package com.brivilor.loan.ui.home.carloan;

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

public class ResultChart extends Fragment{
    private HorizontalBarChart chart;
    private LineChart lChart;
    private BarChart sChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.car_carloan_result_chart, container, false);

        chart = root.findViewById(R.id.horizontalbarchart);
        // The data is created before the styling but only attached in prepareChartData, after the
        // axes are set.
        BarData data = createChartData();
        configureChartAppearance();
        prepareChartData(data);

        lChart = root.findViewById(R.id.linechart);
        configureLineChart();
        setLineData();

        sChart = root.findViewById(R.id.stackedbarchart);
        BarData sData = createSChartData();
        configureSChartAppearance();
        prepareSChartData(sData);

        return root;
    }


    private void configureSChartAppearance() {
        sChart.setPinchZoom(true);
        sChart.setDrawGridBackground(false);
        sChart.setDrawValueAboveBar(false);
        // Value labels are drawn only while fewer than about 25 bars are in view, so a 36-month
        // loan shows them only after zooming in.
        sChart.setMaxVisibleValueCount(25);
        sChart.getDescription().setEnabled(false);

        XAxis xAxis = sChart.getXAxis();
        // One tick per month, so zooming never shows fractional month labels.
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
    /**
     * One stacked bar per month, at x equal to the month number. The principal is the payment
     * minus the interest, so every bar reaches the same monthlyPayment height while the interest
     * share shrinks. With tablesize 0 the set is empty.
     */
    private BarData createSChartData() {
        ArrayList<BarEntry> yVals = new ArrayList<>();

        for (int i = 1; i <= Result.tablesize; i++) {
            float principal = (float) (Result.Tableprinciple[i - 1]);
            float interest = (float) (Result.Tableinterest[i - 1]);
            yVals.add(new BarEntry(i, new float[]{principal, interest}));
        }

        BarDataSet set1 = new BarDataSet(yVals, "");
        // Colors and stack labels follow the order of the values in each entry: principal first,
        // then interest.
        set1.setColors(getResources().getColor(R.color.colourpair1_1), getResources().getColor(R.color.colourpair1_2));
        set1.setStackLabels(new String[]{"Principle", "Interest"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextColor(getResources().getColor(R.color.text));

        return data;
    }
    private void prepareSChartData(BarData data) {
        data.setValueTextSize(12f);
        sChart.setData(data);
        sChart.invalidate();
    }

    private void configureLineChart() {
        lChart.setTouchEnabled(true);
        lChart.setPinchZoom(true);
        lChart.setMaxVisibleValueCount(25);
        lChart.getDescription().setEnabled(false);

        XAxis xAxis = lChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // Starts at month 1, the first x value used in setLineData.
        xAxis.setAxisMinimum(1f);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis leftAxis = lChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis rightAxis = lChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = lChart.getLegend();
        l.setFormSize(14f);
        l.setTextSize(14f);
        l.setTextColor(getResources().getColor(R.color.text));
        l.setEnabled(true);
    }
    /**
     * Plots Tablebalance, the principal owed at the start of each month, against months 1 to
     * tablesize. A freshly inflated chart has no data, so onCreateView takes the else branch and
     * builds a new styled set. The first branch would instead replace the values of an existing
     * set in place.
     */
    private void setLineData() {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 1; i <= Result.tablesize; i++) {
            float val = (float) (Result.Tablebalance[i - 1]);
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        if (lChart.getData() != null &&
                lChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lChart.getData().notifyDataChanged();
            lChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values,  "Balance");

            set1.setDrawIcons(false);

            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(getResources().getColor(R.color.colorPrimary));
            set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            }
            else {
                set1.setFillColor(getResources().getColor(R.color.colorPrimary));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            data.setValueTextColor(getResources().getColor(R.color.text));

            lChart.setData(data);
        }
    }

    /**
     * The x axis is pinned to 0..1 with its labels hidden, because the chart holds a single group
     * of two bars at x 0. The legend names the bars instead.
     */
    private void configureChartAppearance() {
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.text));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(1);
        chart.getXAxis().setDrawLabels(false);
        Legend l = chart.getLegend();
        l.setFormSize(14f);
        l.setTextSize(14f);
        l.setTextColor(getResources().getColor(R.color.text));
        l.setEnabled(true);


    }
    /**
     * Group width is groupSpace + 2 x (barWidth + barSpace) = 0.5 + 2 x 0.25 = 1.0. That is
     * exactly the 0..1 x range set in configureChartAppearance, and groupBars(0, ...) starts the
     * group at x 0. Changing the bar count or widths without keeping this sum at 1 moves the group
     * out of that range.
     */
    private void prepareChartData(BarData data) {
        float groupSpace = 1f - 0.25f*2;
        float barSpace = 0.05f;
        float barWidth = 0.2f;

        chart.setData(data);
        // The width must be on the data before groupBars, which places the bars using it.
        chart.getBarData().setBarWidth(barWidth);
        chart.groupBars(0, groupSpace, barSpace);
        chart.invalidate();
    }
    /**
     * Each set holds one entry at x 0, and groupBars later places them side by side. The doubles
     * are cast because chart entries take floats.
     */
    private BarData createChartData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();

        yVals1.add(new BarEntry(0, (float)Result.loanAmount));
        yVals2.add(new BarEntry(0, (float)Result.totalInterest));

        BarDataSet set1, set2;

            set1 = new BarDataSet(yVals1, "Total Loan");
            set2 = new BarDataSet(yVals2, "Total Interest");

            set1.setColor(getResources().getColor(R.color.pieGreen));
            set2.setColor(getResources().getColor(R.color.pieRed));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(14f);
        data.setValueTextColor(getResources().getColor(R.color.text));
        data.setDrawValues(true);

        return data;
    }
}
