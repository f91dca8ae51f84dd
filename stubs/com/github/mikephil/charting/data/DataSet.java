// Stand-in for the chart library's DataSet base: keeps a label, its entries, its colours and its
// value text settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours start as an empty list, so getColor before any setColors throws on the modulo by zero,
 * unlike the library, whose data sets start with one default colour.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final String label;
    private List<T> values;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize;
    private boolean drawIcons;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) {
            list.add(color);
        }
        this.colors = list;
    }

    public void setColor(int color) {
        setColors(color);
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }
}
