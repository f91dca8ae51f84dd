// Stand-in for the chart library's Legend: a chart part that also keeps the size of its colour
// forms.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float formSize;

    public void setFormSize(float size) {
        this.formSize = size;
    }
}
