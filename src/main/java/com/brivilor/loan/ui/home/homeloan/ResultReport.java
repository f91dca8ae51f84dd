/*
 * Shows the loan summary in two ways: text fields and a pie chart, all read from static fields of
 * Result. onCreateView formats the monthly payment, totals, period and rate into the text views.
 * It then calls setupPieChart to style the chart and loadPieChartData to give it the loan and
 * interest slices, in that order, so the styling is in place before the data is drawn and
 * animated.
 */
package com.brivilor.loan.ui.home.homeloan;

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
    PieChart pieChart;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.home_loan_result_report, container, false);

        TextView tv_textReport = root.findViewById(R.id.tv_textReport);
        TextView tv_Report = root.findViewById(R.id.tv_Report);
        TextView tv_LoanAmount = root.findViewById(R.id.tv_LoanAmount);
        TextView tv_TotalInterest = root.findViewById(R.id.tv_TotalInterest);
        TextView tv_TotalInterestAndLoan = root.findViewById(R.id.tv_TotalInterestAndLoan);
        TextView tv_ResultPeriod = root.findViewById(R.id.tv_ResultPeriod);
        TextView tv_ResultInterest = root.findViewById(R.id.tv_ResultInterest);
        TextView tv_ResultMonthly = root.findViewById(R.id.tv_ResultMonthly);

        // The pattern groups digits in threes and keeps exactly two decimals, so 250000 becomes
        // 250,000.00 (separators follow the default locale).
        DecimalFormat f = new DecimalFormat(",##0.00");

        tv_textReport.setText("Monthly Payment");
        tv_Report.setText(f.format(Result.monthlyPayment));
        tv_LoanAmount.setText(f.format(Result.loanAmount));
        tv_TotalInterest.setText(f.format(Result.totalInterest));
        tv_TotalInterestAndLoan.setText(f.format(Result.totalPayment));
        // The cast to int drops any fractional part of the period before it is printed.
        tv_ResultPeriod.setText(String.format("%d Months", (int) Result.loanperiod));
        // The rate is stored as a fraction and shown as a percentage, so 0.045 becomes 4.50 %; the
        // %% prints a literal percent sign.
        tv_ResultInterest.setText(String.format("%.2f %%", Result.interest * 100));
        tv_ResultMonthly.setText(f.format(Result.monthlyPayment));

        pieChart = root.findViewById(R.id.piechart);
        setupPieChart();
        loadPieChartData();

        return root;
    }

    private void setupPieChart() {
        pieChart.setDrawHoleEnabled(true);
        // Slice values are shown as shares of the whole rather than raw amounts.
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(15);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(false);

        Legend l = pieChart.getLegend();
        // The legend is hidden because each slice carries its own entry label.
        l.setEnabled(false);
    }

    private void loadPieChartData() {
        DecimalFormat f = new DecimalFormat(",##0.00");
        pieChart.setCenterText("Total: " + f.format(Result.totalPayment));
        pieChart.setCenterTextSize(15f);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The slice order, loan then interest, matches the order of the colours added below.
        entries.add(new PieEntry((float) Result.loanAmount, "Loan"));
        entries.add(new PieEntry((float) Result.totalInterest, "Interest"));

        ArrayList<Integer> pieColour = new ArrayList<>();
        pieColour.add(Color.parseColor("#66BB6A"));
        pieColour.add(Color.parseColor("#EF5350"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(pieColour);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // The formatter takes the chart so that it can check whether percent values are in use
        // before adding the percent sign.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.BLACK);

        pieChart.setData(data);

        pieChart.invalidate();

        // Animates the slices in over 300 ms after the redraw request.
        pieChart.animateY(300, Easing.EaseInOutQuad);
    }
}
