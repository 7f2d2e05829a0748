/*
 * Shows a button that toggles looping playback of the bundled song, with player null while
 * stopped. The first tap creates, loops and starts a MediaPlayer, relabels the button and asks
 * Principal to show the interstitial that was requested when the view was made. The next tap stops
 * and releases the player, and destroying the view releases one that is still playing.
 */
package com.peldario.cantodogaribaldi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * The "Canto" tab: one button plays the song in a loop and the next tap stops it. The interstitial
 * is loaded with the view and shown when the song starts.
 */
public class CantoFragment extends Fragment {
    MediaPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canto, container, false);
        final Button tocar = view.findViewById(R.id.tocar);
        Principal.getInstance().loadInterstitialAd();
        tocar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    player = MediaPlayer.create(requireContext(), R.raw.canto);
                    player.setLooping(true);
                    player.start();
                    tocar.setText("Parar");
                    Principal.getInstance().showInterstitialAd();
                } else {
                    releasePlayer();
                    tocar.setText("Tocar");
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            releasePlayer();
        }
    }

    private void releasePlayer() {
        player.stop();
        player.release();
        // Nulling the field is what makes the next tap build a fresh player, because a released
        // MediaPlayer can't be started again.
        player = null;
    }
}
