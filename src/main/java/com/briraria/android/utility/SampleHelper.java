/*
 * Fills the about screen in two steps on one activity. with wraps the activity, init looks up the
 * three TextViews in its current layout, and loadAbout writes the app name, the installed version
 * and the developer text into them.
 */
package com.briraria.android.utility;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.briraria.android.R;

/**
 * Fills sample_view, the about screen: the app's name, its version and a line about the developer.
 */
public class SampleHelper {
    private final Activity activity;
    private TextView tv_app_name;
    private TextView tv_app_version;
    private TextView tv_about_developer;

    private SampleHelper(Activity activity) {
        this.activity = activity;
    }

    public static SampleHelper with(Activity activity) {
        return new SampleHelper(activity);
    }

    /**
     * Must run after the activity's content view is set and before loadAbout; otherwise the
     * lookups return null and loadAbout throws.
     */
    public SampleHelper init() {
        tv_app_name = activity.findViewById(R.id.tv_app_name);
        tv_app_version = activity.findViewById(R.id.tv_app_version);
        tv_about_developer = activity.findViewById(R.id.tv_about_developer);
        return this;
    }

    public void loadAbout() {
        tv_app_name.setText(R.string.app_name);
        try {
            // versionName comes from the PackageManager entry for this app's own package and is
            // put into the R.string.version format.
            String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            tv_app_version.setText(activity.getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version line is left blank rather than failing the
            // screen.
            tv_app_version.setText(null);
        }
        tv_about_developer.setText(R.string.about_developer);
    }
}
