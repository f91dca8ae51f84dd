// Stand-in for the chart library's PieChart: keeps what it is given and draws one wedge an entry,
// its sweep in proportion to its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Hole, percent, label, rotation and centre-text settings are kept but never drawn. Only the first
 * data set's wedges are painted, clockwise from the top, with no hole, unlike the library's
 * default donut. A zero total gives every wedge zero sweep.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHoleEnabled;
    private boolean usePercentValues;
    private float entryLabelTextSize;
    private int entryLabelColor;
    private boolean rotationEnabled;
    private CharSequence centerText;
    private float centerTextSize;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieData data = getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f,
                (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = scale(set.getEntryForIndex(i).getY(), 0f, total, 360f);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
