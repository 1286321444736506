/*
 * Connects a VmixSyncFragment to its inflated layout. The constructor looks up three text views
 * and eleven buttons in the source view and stores the text views and the sync button in the
 * fragment's fields. It also attaches a debouncing click listener to each button, and each
 * listener calls one fragment method. Each button view is also kept in a field here so that unbind
 * can later detach its listener. The constructor must run before unbind, and unbind works only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.briraria.android.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briraria.android.R;

public class VmixSyncFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private VmixSyncFragment target;

  /**
   * Kept only so unbind can remove the listener set on this button; the other button View fields
   * below serve the same purpose.
   */
  private View btnVmixSyncView;

  private View btnAnimateDefaultView;

  private View btnBatsmansView;

  private View btnBowlersView;

  private View btnSelectMatchView;

  private View btnAnimateTeamNamesView;

  private View btnAnimateRequiredRunsView;

  private View btnAnimateMatchDetailsView;

  private View btnAnimateBatsmanView;

  private View btnAnimateBowlerInfoView;

  private View btnVmixConfigView;

  public VmixSyncFragment_ViewBinding(final VmixSyncFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change that drops one of these ids breaks
    // binding at once.
    target.tv_selected_match = Utils.findRequiredViewAsType(source, R.id.tv_selected_match, "field 'tv_selected_match'", TextView.class);
    target.tv_selected_batsman = Utils.findRequiredViewAsType(source, R.id.tv_selected_batsman, "field 'tv_selected_batsman'", TextView.class);
    target.tv_selected_bowler = Utils.findRequiredViewAsType(source, R.id.tv_selected_bowler, "field 'tv_selected_bowler'", TextView.class);
    // The sync button is both stored in the fragment and given a click handler, so it is first
    // found as a plain View and then cast to AppCompatButton separately; the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_vmix_sync, "field 'btn_vmix_sync' and method 'initiateVmixSync'");
    target.btn_vmix_sync = Utils.castView(view, R.id.btn_vmix_sync, "field 'btn_vmix_sync'", AppCompatButton.class);
    btnVmixSyncView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls initiateVmixSync once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initiateVmixSync();
      }
    });
    // From here on, buttons only get click handlers; this binding stores no fragment field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_animate_default, "method 'resetScoreBoard'");
    btnAnimateDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetScoreBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batsmans, "method 'showBatsmansList'");
    btnBatsmansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBatsmansList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bowlers, "method 'showBowlersList'");
    btnBowlersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBowlersList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_match, "method 'showLiveMatchesList'");
    btnSelectMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showLiveMatchesList takes the clicked Button, so the click's View is cast; castParam
        // throws, naming the method, if the view is not a Button.
        target.showLiveMatchesList(Utils.<Button>castParam(p0, "doClick", 0, "showLiveMatchesList", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_team_names, "method 'animateTeamNames'");
    btnAnimateTeamNamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateTeamNames();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_required_runs, "method 'animateRequiredRuns'");
    btnAnimateRequiredRunsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateRequiredRuns();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_match_details, "method 'animateInningsInfo'");
    btnAnimateMatchDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateInningsInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_batsman, "method 'animateBatsman'");
    btnAnimateBatsmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateBatsman();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_bowler_info, "method 'animateBowler'");
    btnAnimateBowlerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateBowler();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vmix_config, "method 'showVmixConfigAlertDialog'");
    btnVmixConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like showLiveMatchesList, this handler receives the clicked view cast to Button.
        target.showVmixConfigAlertDialog(Utils.<Button>castParam(p0, "doClick", 0, "showVmixConfigAlertDialog", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // nulled after this.target is reset.
    VmixSyncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selected_match = null;
    target.tv_selected_batsman = null;
    target.tv_selected_bowler = null;
    target.btn_vmix_sync = null;

    // Each listener is removed before its field is nulled; the anonymous listeners capture target,
    // so leaving them set would keep the fragment reachable from the views.
    btnVmixSyncView.setOnClickListener(null);
    btnVmixSyncView = null;
    btnAnimateDefaultView.setOnClickListener(null);
    btnAnimateDefaultView = null;
    btnBatsmansView.setOnClickListener(null);
    btnBatsmansView = null;
    btnBowlersView.setOnClickListener(null);
    btnBowlersView = null;
    btnSelectMatchView.setOnClickListener(null);
    btnSelectMatchView = null;
    btnAnimateTeamNamesView.setOnClickListener(null);
    btnAnimateTeamNamesView = null;
    btnAnimateRequiredRunsView.setOnClickListener(null);
    btnAnimateRequiredRunsView = null;
    btnAnimateMatchDetailsView.setOnClickListener(null);
    btnAnimateMatchDetailsView = null;
    btnAnimateBatsmanView.setOnClickListener(null);
    btnAnimateBatsmanView = null;
    btnAnimateBowlerInfoView.setOnClickListener(null);
    btnAnimateBowlerInfoView = null;
    btnVmixConfigView.setOnClickListener(null);
    btnVmixConfigView = null;
  }
}
