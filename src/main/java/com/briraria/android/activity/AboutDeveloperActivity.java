/*
 * Screen with a back arrow that shows the about content, which SampleHelper loads into the
 * sample_view layout.
 */
package com.briraria.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.briraria.android.R;
import com.briraria.android.utility.SampleHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AboutDeveloperActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_view);
        // Enabling the up arrow makes it send android.R.id.home, which onOptionsItemSelected
        // handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // SampleHelper runs init() and then loadAbout().
        SampleHelper.with(this).init().loadAbout();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean retVal = true;
        switch (itemId) {
            case android.R.id.home:
                // Up closes this screen and does not start a parent activity.
                finish();
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }


}
