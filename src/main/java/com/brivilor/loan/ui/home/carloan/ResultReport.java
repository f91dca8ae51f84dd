/*
 * Fills the report tab with the loan's headline figures and a pie chart of loan versus interest.
 * All values are read from Result's static fields when the view is created. The text views are set
 * first, then the pie is styled and given its two slices. Nothing shown here is refreshed if those
 * statics change later.
 */
package com.brivilor.loan.ui.home.carloan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.brivilor.loan.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ResultReport extends Fragment {

    private PieChart pieChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_carloan_result_report, container, false);

        TextView tv_textReport = view.findViewById(R.id.tv_textReport);
        TextView tv_Report = view.findViewById(R.id.tv_Report);
        TextView tv_LoanAmount = view.findViewById(R.id.tv_LoanAmount);
        TextView tv_TotalInterest = view.findViewById(R.id.tv_TotalInterest);
        TextView tv_TotalInterestAndLoan = view.findViewById(R.id.tv_TotalInterestAndLoan);

        TextView tv_ResultPeriod = view.findViewById(R.id.tv_ResultPeriod);
        TextView tv_ResultInterest = view.findViewById(R.id.tv_ResultInterest);
        TextView tv_ResultMonthly = view.findViewById(R.id.tv_ResultMonthly);

        // Thousand separators and two decimals, e.g. 43600 becomes 43,600.00.
        DecimalFormat df2 = new DecimalFormat(",##0.00");

        tv_textReport.setText("Monthly Payment");
        tv_Report.setText(df2.format(Result.monthlyPayment));
        tv_LoanAmount.setText(df2.format(Result.loanAmount));
        tv_TotalInterest.setText(df2.format(Result.totalInterest));
        tv_TotalInterestAndLoan.setText(df2.format(Result.totalPayment));
        // The term is a whole number of months, so the cast only drops the .0. String.format uses
        // the device locale, so a rate of 3 prints as 3.00 % or with a decimal comma.
        tv_ResultPeriod.setText(String.format("%d Months", (int)Result.loanperiod));
        tv_ResultInterest.setText(String.format("%.2f %%", Result.interest));
        tv_ResultMonthly.setText(df2.format(Result.monthlyPayment));

        // Initialize the Pie Chart and Load data onto the Chart
        pieChart = view.findViewById(R.id.piechart);
        setupPieChart();
        loadPieChartData();

        return view;
    }

    private void setupPieChart() {
        pieChart.setDrawHoleEnabled(true);
        // Slices show their share of the total rather than the amounts: a 40000 loan and 3600
        // interest show about 91.7% and 8.3%.
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(15);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(false);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    private void loadPieChartData() {
        DecimalFormat df2 = new DecimalFormat(",##0.00");
        pieChart.setCenterText("Total: " + df2.format(Result.totalPayment));
        pieChart.setCenterTextSize(15);
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Entry order matches the two colors added below: the first color goes to the loan, the
        // second to the interest.
        entries.add(new PieEntry((float) Result.loanAmount, "Loan"));
        entries.add(new PieEntry((float) Result.totalInterest, "Interest"));

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add (Color.parseColor("#66BB6A"));
        colors.add (Color.parseColor("#EF5350"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // Passing the chart lets the formatter add a percent sign to the shares computed by
        // setUsePercentValues.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.BLACK);

        pieChart.setData(data);
        pieChart.invalidate();

        // Animates the slices in over 300 ms.
        pieChart.animateY(300, Easing.EaseInOutQuad);
    }
}
