// Stand-in for the chart library's YAxis: an axis that also keeps its top space and zero line
// setting.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop;
    private boolean drawZeroLine;

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
