/*
 * Reads the sticker drawables listed in the figurinhas array resource into a three-column grid and
 * shares the one that is tapped. The resource ids are kept in an int array indexed like the grid,
 * so the click position maps straight to the id. That id goes into an android.resource URI, which
 * is sent with ACTION_SEND through a chooser.
 */
package com.peldario.cantodogaribaldi.figurinhas;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.peldario.cantodogaribaldi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The "Figurinhas" tab: a grid of stickers; a tap shares the sticker as an image. */
public class FigurinhasFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TypedArray array = getResources().obtainTypedArray(R.array.figurinhas);
        final int[] figurinhas = new int[array.length()];
        List<Map<String, Integer>> items = new ArrayList<>();
        for (int i = 0; i < figurinhas.length; i++) {
            // getResourceId returns the default 0 for an entry that isn't a resource reference.
            figurinhas[i] = array.getResourceId(i, 0);
            // SimpleAdapter binds each map's figurinha value to android.R.id.icon, and an int
            // value there is set as that ImageView's image resource.
            items.add(Collections.singletonMap("figurinha", figurinhas[i]));
        }
        // A TypedArray must be recycled once it is read; the ids were copied out first so the
        // listener can still use them.
        array.recycle();
        GridView gridView = new GridView(requireContext());
        gridView.setNumColumns(3);
        gridView.setAdapter(new SimpleAdapter(requireContext(), items, android.R.layout.activity_list_item,
                new String[] {"figurinha"}, new int[] {android.R.id.icon}));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://"
                        + requireContext().getPackageName() + "/" + figurinhas[position]));
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
            }
        });
        return gridView;
    }
}
