/*
 * ButterKnife binding for LiveMatchDetailsActivity. It finds the live-stream button, casts it into
 * the activity's field and routes clicks to watchLive(). unbind() clears these links and may run
 * only once.
 */
package com.briraria.android.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briraria.android.R;

public class LiveMatchDetailsActivity_ViewBinding implements Unbinder {
  private LiveMatchDetailsActivity target;

  private View fabLiveStreamView;

  public LiveMatchDetailsActivity_ViewBinding(final LiveMatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.fab_live_stream, "field 'fab_live_stream' and method 'watchLive'");
    target.fab_live_stream = Utils.castView(view, R.id.fab_live_stream, "field 'fab_live_stream'", FloatingActionButton.class);
    fabLiveStreamView = view;
    // The debouncing listener drops click events that come too close together, so quick repeat
    // taps do not each open a player.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.watchLive();
      }
    });
  }

  @Override
  public void unbind() {
    LiveMatchDetailsActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab_live_stream = null;

    // The click listener is removed so the view no longer holds a reference back to the activity.
    fabLiveStreamView.setOnClickListener(null);
    fabLiveStreamView = null;
  }
}
