/*
 * Fixed demo screen that draws a vertical bar chart of two hard-coded bars, 100 and 30, against a
 * maximum of 100.
 */
package com.briraria.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briraria.android.R;

import java.util.ArrayList;
import java.util.List;

import me.ithebk.barchart.BarChart;
import me.ithebk.barchart.BarChartModel;

public class ChartActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        BarChart barChart = findViewById(R.id.bar_chart_vertical);
        // Both bar values below are given against this maximum of 100.
        barChart.setBarMaxValue(100);

        BarChartModel barModel1 = new BarChartModel();
        barModel1.setBarValue(100);
        barModel1.setBarColor(Color.parseColor("#9C27B0"));
        barModel1.setBarTag("value");
        // The label text is set apart from the bar value, so changing a value means changing its
        // text as well.
        barModel1.setBarText("100");

        BarChartModel barModel2 = new BarChartModel();
        barModel2.setBarValue(30);
        barModel2.setBarColor(Color.parseColor("#9C27B0"));
        barModel2.setBarTag("value2");
        barModel2.setBarText("30");

        // Both bars go to the chart together in one addBar call.
        List<BarChartModel> barModelList = new ArrayList<>();
        barModelList.add(barModel1);
        barModelList.add(barModel2);

        barChart.addBar(barModelList);
    }
}
