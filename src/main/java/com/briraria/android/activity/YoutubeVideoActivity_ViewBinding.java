/*
 * Connects YoutubeVideoActivity to its layout. The constructor looks up the video list, the
 * progress bar and the message view in source, checking both the id and the type, and stores them
 * in the activity's package-private fields. unbind copies the target to a local, clears the
 * binding's reference and then nulls all three fields. Because the reference is cleared first, a
 * repeated call meets the null check.
 */
package com.briraria.android.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briraria.android.R;

/**
 * Binds the video list, the progress bar and the message. unbind clears them and may be called
 * only once.
 */
public class YoutubeVideoActivity_ViewBinding implements Unbinder {
  private YoutubeVideoActivity target;

  public YoutubeVideoActivity_ViewBinding(YoutubeVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type, so a layout lacking any of the
    // three fails here, before onCreate uses them.
    target.lv_videos = Utils.findRequiredViewAsType(source, R.id.lv_videos, "field 'lv_videos'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    YoutubeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_videos = null;
    target.progressBar = null;
    target.tv_message = null;
  }
}
