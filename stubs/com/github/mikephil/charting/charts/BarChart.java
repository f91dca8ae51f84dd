// Stand-in for the chart library's BarChart: keeps its bar data and draws each entry as one bar,
// a stacked entry as one segment a value; groupBars moves the entries' x values as grouping would.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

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

    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getBarData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        float[] range = getRange(half);
        for (int j = 0; j < data.getDataSetCount(); j++) {
            IBarDataSet set = data.getDataSetByIndex(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] vals = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
                float start = scale(entry.getX() - half, range[0], range[1], 1f);
                float end = scale(entry.getX() + half, range[0], range[1], 1f);
                float from = 0f;
                for (int k = 0; k < vals.length; k++) {
                    paint.setColor(set.getColor(k));
                    drawBar(canvas, start, end, scale(from, 0f, range[2], 1f),
                            scale(from + vals[k], 0f, range[2], 1f));
                    from += vals[k];
                }
            }
        }
    }

    /**
     * Draws one bar segment. Each edge is a fraction of the view: start and end along the x axis,
     * from and to along the bar's length.
     */
    protected void drawBar(Canvas canvas, float start, float end, float from, float to) {
        canvas.drawRect(start * getWidth(), (1f - to) * getHeight(), end * getWidth(),
                (1f - from) * getHeight(), paint);
    }
}
