/*
 * Lists the strings of the status array resource in a plain ListView and, on a tap, sends the
 * tapped string as text/plain through an ACTION_SEND chooser titled with the app name.
 */
package status;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.peldario.cantodogaribaldi.R;

/** The "Status" tab: the status texts; a tap shares the text through a chooser. */
public class StatusFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the click listener can index it; list positions match array indexes because the
        // ArrayAdapter shows the array in order.
        final String[] status = getResources().getStringArray(R.array.status);
        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, status));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, status[position]);
                // createChooser makes the system ask each time which app gets the text, instead of
                // using a default.
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
            }
        });
        return listView;
    }
}
