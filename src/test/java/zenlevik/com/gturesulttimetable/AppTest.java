/*
 * Drives the app under Robolectric through Start.launch, checking the menu's button labels, the
 * page each button opens, the offline path, the alert dialog, ConnectionDetector and the Web
 * activity. Tests set the shadow network state or run the main looper before acting, then read the
 * results back from Robolectric shadows: started intents, toasts, logs, dialogs and the last
 * loaded WebView address.
 */
package zenlevik.com.gturesulttimetable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests change the network state through this manager's shadow, before launching or querying.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void launcherShowsTheSixMenuButtons() throws Exception {
        // Labels are gathered depth-first from the content view, so this list fixes both the six
        // texts and their order in the layout.
        assertEquals(Arrays.asList("Result 1", "Result 2", "All Results", "Time Table", "Exam Papers", "Events"),
                Start.labels(Start.launch().findViewById(android.R.id.content)));
    }

    @Test
    public void eachButtonOpensWebOnItsPageWhenOnline() throws Exception {
        Button_List activity = (Button_List) Start.launch();
        // The ids and urls arrays are parallel: clicking ids[n] must start Web with urls[n] as its
        // "url" extra.
        int[] ids = {R.id.res_1, R.id.res_2, R.id.all_res, R.id.time_table, R.id.exam_paper, R.id.event};
        String[] urls = {"https://goo.gl/Aag70z", "https://goo.gl/YjJM4k", "https://goo.gl/84kYFq",
                "https://goo.gl/Bz3UNN", "https://goo.gl/CED97K", "https://goo.gl/D9wzew"};
        for (int n = 0; n < ids.length; n++) {
            activity.findViewById(ids[n]).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(Web.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[n], web.getStringExtra("url"));
            // Drops any other intents this click queued, so the next pass reads only its own
            // button's intent.
            shadowOf(activity).clearNextStartedActivities();
        }
    }

    @Test
    public void clickShowsTheInterstitialOnceLoaded() throws Exception {
        Start.launch().findViewById(R.id.event).performClick();
        // Running the main looper executes work posted after the click, such as a load callback,
        // before the log is searched for the expected entry.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("showInterstitial: ")));
    }

    @Test
    public void offlineAtLaunchClickShowsToastAndOpensNoPage() throws Exception {
        // The network is removed before launch, so the activity has no connection from the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Button_List activity = (Button_List) Start.launch();
        activity.findViewById(R.id.res_1).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        Intent menu = shadowOf(activity).getNextStartedActivity();
        // Instead of opening Web, the click is expected to restart the menu itself with
        // SINGLE_TOP, which reuses an instance already on top; no further activity may follow.
        assertEquals(Button_List.class.getName(), menu.getComponent().getClassName());
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlineOnlyWhenTheActiveNetworkIsConnected() {
        ConnectionDetector detector = new ConnectionDetector(context);
        // Robolectric's default active network is expected to count as connected.
        assertTrue(detector.isConnectingToInternet());
        // A network that exists but is disconnected must read as offline.
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        assertFalse(detector.isConnectingToInternet());
        // No active network at all must also read as offline rather than fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(detector.isConnectingToInternet());
    }

    @Test
    public void alertShowsTitleAndMessageAndOkClosesIt() throws Exception {
        Button_List activity = (Button_List) Start.launch();
        activity.showAlertDialog(activity, "Title", "Message", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is looked up by the appcompat dialog id and the message by the framework id.
        assertEquals("Title", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal triggered by the button click has to run on the looper before the dialog
        // can stop showing.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webLoadsTheAddressItIsStartedWith() {
        Web web = Robolectric.buildActivity(Web.class, new Intent().putExtra("url", "https://goo.gl/Aag70z")).setup().get();
        // The WebView is the content frame's only child because Web passes it straight to
        // setContentView.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the argument of the last loadUrl call.
        assertEquals("https://goo.gl/Aag70z", shadowOf(page).getLastLoadedUrl());
    }
}
