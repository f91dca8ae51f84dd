// Stand-in for the chart library's PieEntry: one slice, its value as y and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
