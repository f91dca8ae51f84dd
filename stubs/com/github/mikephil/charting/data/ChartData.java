// Stand-in for the chart library's ChartData base: keeps the data sets of a chart and the value
// text settings shared by them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private int valueTextColor;
    private float valueTextSize;
    private boolean drawValues = true;
    private PercentFormatter valueFormatter;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void notifyDataChanged() {
        // Nothing is worked out from the data sets ahead of time, so there is nothing to refresh.
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
