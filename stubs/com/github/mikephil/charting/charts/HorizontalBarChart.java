// Stand-in for the chart library's HorizontalBarChart: a BarChart whose bars lie along the width,
// the x axis running up the height.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBar(Canvas canvas, float start, float end, float from, float to) {
        canvas.drawRect(from * getWidth(), (1f - end) * getHeight(), to * getWidth(),
                (1f - start) * getHeight(), paint);
    }
}
