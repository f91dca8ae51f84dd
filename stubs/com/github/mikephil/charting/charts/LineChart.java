// Stand-in for the chart library's LineChart: keeps its line data and draws each data set as a
// line through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Each data set is drawn as a plain 4-pixel line in its first colour, with y measured up from
 * zero; unlike the library, no axes, grid, circles, values or legend are drawn.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LineData data = getData();
        if (data == null) {
            return;
        }
        float[] range = getRange(0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        for (int j = 0; j < data.getDataSetCount(); j++) {
            ILineDataSet set = data.getDataSetByIndex(j);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = scale(entry.getX(), range[0], range[1], getWidth());
                float y = getHeight() - scale(entry.getY(), 0f, range[2], getHeight());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
        }
    }
}
