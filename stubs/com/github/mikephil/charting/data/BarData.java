// Stand-in for the chart library's BarData: bar data sets, their bar width and the grouping of
// their bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.8f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts entry i of every data set side by side in group i. Group i starts at
     * fromX + i * groupWidth, where groupWidth = (barWidth + barSpace) * data set count + groupSpace.
     * Half the group space comes first, then each data set's bar with half the bar space on either
     * side, then the other half of the group space. Each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        float groupWidth = (barWidth + barSpace) * setCount + groupSpace;

        int groupCount = 0;
        for (int j = 0; j < setCount; j++) {
            groupCount = Math.max(groupCount, getDataSetByIndex(j).getEntryCount());
        }

        for (int i = 0; i < groupCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < setCount; j++) {
                IBarDataSet set = getDataSetByIndex(j);
                x += barSpace / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
