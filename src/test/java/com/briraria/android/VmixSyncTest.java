package com.briraria.android;

import static com.briraria.android.TestSupport.await;
import static com.briraria.android.TestSupport.idle;
import static com.briraria.android.TestSupport.put;
import static com.briraria.android.TestSupport.putSampleData;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briraria.android.activity.MainActivity;
import com.briraria.standin.VmixStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VmixSyncTest {
    private VmixStandIn vmix;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openThePanel() throws Exception {
        vmix = new VmixStandIn(0);
        putSampleData();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(main).clickMenuItem(R.id.action_vmix_sync);
        idle();
    }

    /**
     * Ends the activity in lifecycle order before the server stops.
     */
    @After
    public void stopVmix() {
        // A panel left started would still hear the next test's data.
        controller.pause().stop().destroy();
        vmix.stop();
    }

    /**
     * Clicks then runs the main looper, so the listener's posted work, dialogs and toasts are in
     * place when the caller checks them.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Opens the button's list dialog and taps the entry at index item.
     */
    private void pick(int buttonId, int item) {
        click(buttonId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /**
     * Waits until vmix's overlay 1 shows the title, at most five seconds through await, then
     * checks that title's text.
     */
    private void animate(int buttonId, final String title, String expected) throws Exception {
        click(buttonId);
        await(() -> title.equals(vmix.overlay1()));
        assertEquals(expected, vmix.text(title));
    }

    private void enterAddress(String address) {
        click(R.id.btn_vmix_config);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.support.v7.appcompat.R.id.custom).findFocus()).setText(address);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addressIsAskedForAndAnEmptyOneRefused() {
        click(R.id.btn_vmix_sync);
        assertEquals("Set the vMix address first", ShadowToast.getTextOfLatestToast());
        // A blank address is refused with a hint on the host:port form.
        enterAddress(" ");
        assertEquals("Enter the vMix address as host:port", ShadowToast.getTextOfLatestToast());
        enterAddress("127.0.0.1:" + vmix.port());
        // The accepted address is saved under vmix_address and shown on the config button.
        assertEquals("127.0.0.1:" + vmix.port(), PreferenceManager.getDefaultSharedPreferences(main).getString("vmix_address", ""));
        assertEquals("127.0.0.1:" + vmix.port(), ((Button) main.findViewById(R.id.btn_vmix_config)).getText().toString());
    }

    @Test
    public void syncedPanelSendsThePickedMatchToTheTitles() throws Exception {
        click(R.id.btn_animate_default);
        assertEquals("Sync with vMix first", ShadowToast.getTextOfLatestToast());
        enterAddress("127.0.0.1:" + vmix.port());
        click(R.id.btn_vmix_sync);
        // The sync answers later, so the test waits for the button to report the 6 inputs it
        // found.
        await(() -> text(R.id.btn_vmix_sync).equals("Synced: 6 inputs"));
        click(R.id.btn_animate_batsman);
        assertEquals("Select a batsman first", ShadowToast.getTextOfLatestToast());

        pick(R.id.btn_select_match, 0);
        assertEquals("Lions vs Tigers", text(R.id.tv_selected_match));
        // Picking a match sends its scoreboard at once, the second innings' line while there is
        // one.
        await(() -> "Tigers 130/4 (17.2)".equals(vmix.text("Scoreboard")));
        pick(R.id.btn_batsmans, 0);
        pick(R.id.btn_bowlers, 0);
        animate(R.id.btn_animate_default, "Scoreboard", "Tigers 130/4 (17.2)");
        animate(R.id.btn_animate_team_names, "TeamNames", "Lions vs Tigers");
        // Lions made 152 and Tigers have 130, so they need 152 - 130 + 1 = 23 to win.
        animate(R.id.btn_animate_required_runs, "RequiredRuns", "Tigers need 23");
        animate(R.id.btn_animate_match_details, "InningsInfo", "Lions 152/6 (20.0) | Tigers 130/4 (17.2)");
        animate(R.id.btn_animate_batsman, "Batsman", "Raj 61 (44)");
        animate(R.id.btn_animate_bowler_info, "Bowler", "Tom 1/25 (3.2)");

        pick(R.id.btn_select_match, 1);
        click(R.id.btn_animate_required_runs);
        // Match 1 has only a first innings, so there is nothing to chase and the button is
        // refused.
        assertEquals("The second innings has not started", ShadowToast.getTextOfLatestToast());
        // The match picked before no longer reaches the titles.
        put("all_match/m1/i0_innings_2/runs", "131");
        animate(R.id.btn_animate_default, "Scoreboard", "Eagles 48/1 (6.3)");
    }
}
