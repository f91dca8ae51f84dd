// Stand-in for the chart library's PercentFormatter: keeps the pie chart it formats for and
// formats nothing itself.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }
}
