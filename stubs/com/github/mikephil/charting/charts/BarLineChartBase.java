// Stand-in for the chart library's base of bar and line charts: a Chart that also keeps an x axis
// and a left and right y axis, and finds the span of its data to draw it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleValueCount;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** The smallest and the largest x of all entries, each widened by pad, and the largest y. */
    protected float[] getRange(float pad) {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE, 0f};
        for (int j = 0; j < getData().getDataSetCount(); j++) {
            IDataSet<? extends Entry> set = getData().getDataSetByIndex(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                range[0] = Math.min(range[0], entry.getX() - pad);
                range[1] = Math.max(range[1], entry.getX() + pad);
                range[2] = Math.max(range[2], entry.getY());
            }
        }
        return range;
    }
}
