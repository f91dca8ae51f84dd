// Stand-in for the chart library's axis base: keeps the axis range and display settings it is
// given and draws nothing.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private float granularity;
    private float axisMinimum;
    private float axisMaximum;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float[] gridDashedLine;
    private boolean drawLimitLinesBehindData;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void removeAllLimitLines() {
        // Limit lines cannot be added to this stand-in, so there are none to remove.
    }
}
