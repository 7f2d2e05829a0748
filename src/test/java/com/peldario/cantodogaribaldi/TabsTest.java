/*
 * Robolectric tests of the four tabs: playback and the interstitial in Canto, sharing in
 * Figurinhas and Status, and the full apps list in the last tab, which comes from the server set
 * up by AppTest. tab() moves the ViewPager to a position and returns the view of the fragment
 * whose class sits at that position in TABS.
 */
package com.peldario.cantodogaribaldi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import aplicativos.AppsFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.peldario.cantodogaribaldi.figurinhas.FigurinhasFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import status.StatusFragment;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTest {

    /**
     * Fragment classes in tab order, which tab() relies on to find the page for a position.
     */
    static final Class<?>[] TABS = {CantoFragment.class, FigurinhasFragment.class, StatusFragment.class, AppsFragment.class};

    static View tab(Principal activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position);
        // Idling lets the ViewPager create and attach the fragment for the new page before the
        // search; a class with no fragment yet gives null.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == TABS[position]) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void cantoPlaysAndStopsAndShowsInterstitial() {
        // Robolectric's MediaPlayer needs media info for a data source before create() succeeds;
        // this gives every source 1000 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Principal activity = launch();
        // Canto is the first page, so its fragment exists at launch without switching tabs.
        CantoFragment canto = (CantoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        InterstitialAd loaded = activity.interstitialAd;
        assertNotNull(loaded);
        Button tocar = canto.getView().findViewById(R.id.tocar);
        tocar.performClick();
        MediaPlayer player = canto.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertNotNull(activity.interstitialAd);
        // Showing the ad is expected to replace the loaded interstitial with a new instance.
        assertNotSame(loaded, activity.interstitialAd);
        assertEquals("Parar", tocar.getText().toString());
        tocar.performClick();
        assertNull(canto.player);
        // END is the state reached after release(), which the second tap calls.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("Tocar", tocar.getText().toString());
    }

    @Test
    public void figurinhasSharesTappedSticker() {
        Principal activity = launch();
        AdapterView<?> grid = (AdapterView<?>) tab(activity, 1);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 must share the second sticker in the array, figurinha2.
        grid.performItemClick(null, 1, 1);
        Intent share = shared(activity);
        assertEquals("image/png", share.getType());
        assertEquals(Uri.parse("android.resource://com.peldario.cantodogaribaldi/" + R.drawable.figurinha2),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void statusSharesTappedText() {
        Principal activity = launch();
        AdapterView<?> list = (AdapterView<?>) tab(activity, 2);
        String[] status = activity.getResources().getStringArray(R.array.status);
        assertEquals(status.length, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(status[1], shared(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appsTabListsEveryApp() throws Exception {
        Principal activity = launch();
        RecyclerView list = (RecyclerView) tab(activity, 3);
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        // All three served apps, the radio one included, unlike the drawer's bird-only list.
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Position 2 is the radio app, the third entry of the served list.
        adapter.bindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertEquals("market://c", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
