// Stand-in for the chart library's Description: a chart part with nothing beyond the shared
// settings.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
