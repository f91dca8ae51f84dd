// Stand-in for the chart library's BarDataSet: bar entries plus the labels of the stack parts.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] stackLabels;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setStackLabels(String[] labels) {
        this.stackLabels = labels;
    }
}
