// Stand-in for the chart library's XAxis: an axis that also keeps whether its labels are centred.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private boolean centerAxisLabels;

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }
}
