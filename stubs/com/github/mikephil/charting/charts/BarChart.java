// Stand-in for the chart library's BarChart: keeps its bar data and draws nothing; groupBars
// moves the entries' x values as grouping would.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public BarData getBarData() {
        return getData();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        getBarData().groupBars(fromX, groupSpace, barSpace);
    }
}
