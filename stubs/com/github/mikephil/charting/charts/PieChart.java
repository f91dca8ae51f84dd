// Stand-in for the chart library's PieChart: a View that keeps what it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean drawHoleEnabled;
    private boolean usePercentValues;
    private float entryLabelTextSize;
    private int entryLabelColor;
    private boolean rotationEnabled;
    private CharSequence centerText;
    private float centerTextSize;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }
}
