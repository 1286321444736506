/*
 * Connects LiveMatchDetailsFragment to its inflated view. The constructor finds ll_innings in
 * source, throwing if it is missing or is not a LinearLayout. unbind clears its own reference
 * before nulling the field, so a repeated call throws.
 */
package com.briraria.android.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briraria.android.R;

/**
 * Binds the innings list. unbind clears it and may be called only once.
 */
public class LiveMatchDetailsFragment_ViewBinding implements Unbinder {
  private LiveMatchDetailsFragment target;

  public LiveMatchDetailsFragment_ViewBinding(LiveMatchDetailsFragment target, View source) {
    this.target = target;

    target.ll_innings = Utils.findRequiredViewAsType(source, R.id.ll_innings, "field 'll_innings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveMatchDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_innings = null;
  }
}
