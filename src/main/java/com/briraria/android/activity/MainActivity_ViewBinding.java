/*
 * Connects MainActivity to its layout. The constructor looks up lv_matches in source by id and
 * type and stores it in the activity's field, and unbind clears that field again.
 */
package com.briraria.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briraria.android.R;

/**
 * Binds the match list. unbind clears it and may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or it is not a ListView; the
    // field name string goes into that error.
    target.lv_matches = Utils.findRequiredViewAsType(source, R.id.lv_matches, "field 'lv_matches'", ListView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind finds null and throws.
    this.target = null;

    target.lv_matches = null;
  }
}
