// Stand-in for the chart library's Chart base: a View that keeps its description, legend and
// data; the charts draw their data as plain shapes, with no axes, labels or legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    /** The one paint the charts draw with; each sets its colour before a shape. */
    protected final Paint paint = new Paint();
    private boolean touchEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        // Nothing is worked out from the data ahead of time, so there is nothing to refresh.
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        // Drawing is not animated.
    }

    /** Where value lies on a length that runs from min to max, as a distance from its start. */
    protected static float scale(float value, float min, float max, float length) {
        return max > min ? (value - min) / (max - min) * length : 0f;
    }
}
