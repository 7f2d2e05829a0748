/*
 * Binds a list of AppItem to RecyclerView rows. Each row shows the app's name, fetches its picture
 * over HTTP with a Volley ImageRequest and, on a tap, opens its linkPlay through an ACTION_VIEW
 * intent. One static RequestQueue is created lazily and shared with AppsFragment, which sends the
 * list request on it and then builds this adapter from the result.
 */
package aplicativos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.peldario.cantodogaribaldi.R;

import java.util.List;

/**
 * One row an app: its picture, fetched with Volley from the item's image address, and its name.
 * A tap opens the app's link_play.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private final List<AppItem> apps;
    private final Context context;
    private static RequestQueue queue;

    public AppsAdapter(List<AppItem> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    /** The one Volley queue of the apps list and its pictures, built on first use. */
    static RequestQueue queue(Context context) {
        if (queue == null) {
            // Building from the application context lets the static queue outlive the activity or
            // fragment that first asked for it.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AppItem app = apps.get(position);
        holder.nome.setText(app.getNome());
        // Clears the picture left from the row this holder showed before, so a recycled row stays
        // blank until its own bitmap arrives.
        holder.imagem.setImageDrawable(null);
        // A maximum width and height of 0 keep the bitmap at its decoded size, and RGB_565 takes
        // two bytes per pixel. The error listener is null, so a failed download leaves the image
        // blank.
        queue(context).add(new ImageRequest(app.getImage(), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                holder.imagem.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLinkPlay())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imagem;
        final TextView nome;

        ViewHolder(View itemView) {
            super(itemView);
            imagem = itemView.findViewById(R.id.imagem);
            nome = itemView.findViewById(R.id.nome);
        }
    }
}
