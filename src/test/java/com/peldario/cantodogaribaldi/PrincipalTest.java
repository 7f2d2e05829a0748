/*
 * Robolectric tests of the main activity: the title and tabs, the download counter sent only on
 * first launch, the drawer's app list and its items, the more-apps dialog, the channel menu item
 * and the back-press rating prompt. The network tests use the server and proxy set up by AppTest.
 * The dialog and drawer tests drive Robolectric's main looper and shadows directly.
 */
package com.peldario.cantodogaribaldi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest extends AppTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.peldario.cantodogaribaldi";

    @Test
    public void mainScreenShowsTitleTabsAndDrawer() {
        Principal activity = launch();
        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        assertNotNull(title.getTypeface());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] names = {"Canto", "Figurinhas", "Status", "+ Aplicativos"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void firstLaunchCountsDownloadOnce() throws Exception {
        launch();
        // The counter request carries id 150 and is handled on a server thread, so the test polls
        // until it is counted.
        waitFor(() -> server.count("150") == 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // These flags mark the count as sent, and the second launch is expected to see them and
        // skip the request.
        assertEquals("1", prefs.getString("NAMEE", null));
        assertTrue(prefs.getBoolean("CHECKBOXX", false));
        Principal second = launch();
        // Waiting for the drawer list lets the second launch get through its network start. The
        // extra 300 ms gives any repeated counter request time to reach the server.
        waitFor(() -> second.appsRecyclerView.getAdapter() != null);
        Thread.sleep(300);
        assertEquals(1, server.count("150"));
    }

    @Test
    public void drawerListsOnlyBirdAppsAndOpensThem() throws Exception {
        Principal activity = launch();
        waitFor(() -> activity.appsRecyclerView.getAdapter() != null);
        RecyclerView.Adapter adapter = activity.appsRecyclerView.getAdapter();
        // Three apps are served, but only the two whose tipo is passaros are expected here.
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.appsRecyclerView, 0);
        // Position 1 is the second bird app, Bem-te-vi, whose link is checked after the click.
        adapter.bindViewHolder(holder, 1);
        assertEquals("Bem-te-vi", ((TextView) holder.itemView.findViewById(R.id.nome)).getText().toString());
        ImageView picture = holder.itemView.findViewById(R.id.imagem);
        // The picture comes through the proxy from the copied a.png, so this also checks that
        // image loading works.
        waitFor(() -> picture.getDrawable() != null);
        holder.itemView.performClick();
        assertEquals("market://b", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoServerListsStayEmpty() throws Exception {
        int closedPort;
        // Opening and then closing a socket on port 0 yields a port with no listener, so every
        // proxied request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        proxyTo(closedPort);
        Principal activity = launch();
        // Half a second lets the requests fail, then idling delivers any callbacks; the test
        // expects neither list to have an adapter.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.appsRecyclerView.getAdapter());
        RecyclerView appsTab = (RecyclerView) TabsTest.tab(activity, 3);
        assertNull(appsTab.getAdapter());
    }

    /**
     * Clicks a button, such as AlertDialog.BUTTON_POSITIVE, on the dialog shown last.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** Runs the drawer's slide, which the host's frames would drive on a device. */
    static void settle(Principal activity) {
        // Ten steps of 100 ms give the slide a second of fake time, and computeScroll applies each
        // step's offset.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerItemsShareAndRateThenCloseDrawer() {
        Principal activity = launch();
        activity.drawerLayout.openDrawer(Gravity.START, false);
        settle(activity);
        activity.findViewById(R.id.mais_visualizados).performClick();
        String text = shared(activity).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the share string, the app name and the store link, joined by single
        // spaces.
        assertEquals(activity.getString(R.string.share) + " " + activity.getString(R.string.app_name) + " " + STORE, text);
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.findViewById(R.id.enviarfoto).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsDialogRatesAndShares() {
        Principal activity = launch();
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("ENAME", null));
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shared(activity).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void youtubeOpensChannelWithToast() {
        Principal activity = launch();
        shadowOf(activity).clickMenuItem(R.id.youtube);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://youtube.com/channel/"));
        assertEquals("Inscreva-se em nosso canal no YouTube!\uD83D\uDD4A", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksUntilRatedThenLeavesAtOnce() {
        Principal activity = launch();
        // With nothing rated yet, back opens a dialog instead of leaving, and its negative button
        // exits.
        activity.onBackPressed();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        Principal rating = launch();
        rating.onBackPressed();
        // Rating from the dialog opens the store and keeps the activity open, and a later back
        // then exits without asking.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(rating).getNextStartedActivity().getDataString());
        assertFalse(rating.isFinishing());
        rating.onBackPressed();
        assertTrue(rating.isFinishing());

        // Preferences persist across launches within a test, so a new activity also leaves at once
        // after the earlier rating.
        Principal again = launch();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
