// Stand-in for the chart library's Entry: one point, an x and a y value.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
