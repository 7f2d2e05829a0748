/*
 * Builds the apps tab as a bare RecyclerView and requests the apps JSON array on the queue shared
 * with AppsAdapter. When the response is delivered, each object's nome, link_image and link_play
 * become an AppItem, and only then is an AppsAdapter attached. Until a response arrives, or if the
 * request fails, the view has no adapter.
 */
package aplicativos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "+ Aplicativos" tab: every app that the apps API returns, whatever its tipo. A failed
 * request leaves the list empty.
 */
public class AppsFragment extends Fragment {
    String appsUrl = "http://api-host.example/api/api_aplicativos1.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        AppsAdapter.queue(requireContext()).add(new JsonArrayRequest(appsUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<AppItem> apps = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    // optString does not throw when a field is missing, so such an object still
                    // becomes an item.
                    JSONObject jsonObject = response.optJSONObject(i);
                    AppItem appItem = new AppItem();
                    appItem.setNome(jsonObject.optString("nome"));
                    appItem.setImage(jsonObject.optString("link_image"));
                    appItem.setLinkPlay(jsonObject.optString("link_play"));
                    apps.add(appItem);
                }
                // Taking the context from the view avoids requireContext(), which throws if the
                // fragment has detached before the response arrives.
                recyclerView.setAdapter(new AppsAdapter(apps, recyclerView.getContext()));
            }
        }, null));
        return recyclerView;
    }
}
