// Stand-in for the chart library's BarEntry: one bar, either a single value or a stack of values
// whose sum is its y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    public float[] getYVals() {
        return yVals;
    }

    private static float sum(float[] vals) {
        float total = 0f;
        for (float val : vals) {
            total += val;
        }
        return total;
    }
}
