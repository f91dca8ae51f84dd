// Stand-in for the chart library's LineDataSet: line entries plus the line, circle, fill and
// legend form settings it is given.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Every setter here only stores its value, and the stub's LineChart reads just the first colour.
 * So line width, dashes, circles and fill never change the drawing, unlike the library.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float[] dashedLine;
    private float[] dashedHighlightLine;
    private int circleColor;
    private float lineWidth;
    private float circleRadius;
    private boolean drawCircleHole;
    private boolean drawFilled;
    private float formLineWidth;
    private DashPathEffect formLineDashEffect;
    private float formSize;
    private Drawable fillDrawable;
    private int fillColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        this.dashedHighlightLine = new float[]{lineLength, spaceLength, phase};
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        this.formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
