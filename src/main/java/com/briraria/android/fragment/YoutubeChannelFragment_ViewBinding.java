/*
 * Binds YoutubeChannelFragment's recycler view, title text and progress bar from the inflated
 * layout, and unbind sets those fields back to null; a second unbind throws IllegalStateException
 * because target is already cleared.
 */
package com.briraria.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briraria.android.R;

public class YoutubeChannelFragment_ViewBinding implements Unbinder {
  private YoutubeChannelFragment target;

  public YoutubeChannelFragment_ViewBinding(YoutubeChannelFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YoutubeChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.progressBar = null;
  }
}
