package me.ithebk.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the BarChart library (not served): vertical bars side by side, each as tall as its
 * value's share of the maximum value, in its colour, with its text.
 */
public class BarChart extends LinearLayout {
    private int maxValue = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBarMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /** Adds the bars. */
    public void addBar(List<BarChartModel> bars) {
        for (BarChartModel model : bars) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.BOTTOM);
            column.setWeightSum(maxValue);
            TextView bar = new TextView(getContext());
            bar.setGravity(Gravity.CENTER);
            bar.setBackgroundColor(model.color);
            bar.setText(model.text);
            bar.setTag(model.tag);
            column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 0, model.value));
            addView(column, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
