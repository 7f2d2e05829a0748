/*
 * Main screen of the app: a toolbar with a custom title, a four-tab pager, and a navigation drawer
 * that lists other apps fetched as JSON. It also schedules a repeating broadcast alarm, pings a
 * download counter once on first launch, loads and shows interstitial ads, and offers rating,
 * sharing and exit dialogs. The first-launch ping and the rating dialog are driven by the stored
 * NAMEE and ENAME preferences. Those values are mirrored into off-screen TextViews that onCreate
 * must fill before they are read. Other classes reach the running activity through the static weak
 * instance, and reach the current ad through the interstitialAd field, which the ad callbacks set
 * and clear.
 */
package com.peldario.cantodogaribaldi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import aplicativos.AppItem;
import aplicativos.AppsAdapter;
import aplicativos.AppsFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.peldario.cantodogaribaldi.figurinhas.FigurinhasFragment;
import com.peldario.cantodogaribaldi.noite.MyBroadCastReceiver_Noite;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import status.StatusFragment;

public class Principal extends AppCompatActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TextView nameView,extraView,nameeView;
    public Toolbar toolbar;
    /**
     * Assigned only in onCreate and weak, so it does not keep a destroyed activity alive.
     */
    public static WeakReference<Principal> instance;
    AlarmManager alarmManager;
    PendingIntent alarmIntent;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;

    /**
     * Fire-and-forget GET to the counter endpoint with id 150 appended; the response body is
     * ignored and errors are only logged.
     */
    private void countDownload() {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        final Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, downloadCounterUrl + "150", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("ContentValues", "Error: " + error.getMessage());
            }
        });
        // 30000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 30 seconds,
        // at most about 60 seconds in total.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(jsonObjectRequest);
    }

    /**
     * Returns null once the activity has been garbage-collected, so callers must handle a null
     * result.
     */
    public static   Principal getInstance(){
        return instance.get();
    }
    private void loadName() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // "0" is the default when ENAME was never saved. onBackPressed treats only "1" specially.
        String name = prefs.getString("ENAME", "0");
        nameView.setText(name);
    }
    /**
     * Copies the NAMEE preference into nameeView; it defaults to "0" when it was never saved.
     */
    private void loadNameE() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String name = prefs.getString("NAMEE", "0");
        nameeView.setText(name);
    }
    /**
     * Exit path of the back-press dialog. ENAME is reset to "0", so the dialog appears again on
     * the next back press of a later session. Passing null to putString removes the CHECKBOX key.
     */
    private void exitApp(final AlertDialog dialog) {
        saveStringPreference("CHECKBOX",null);
        saveStringPreference("ENAME","0");
        loadName();
        dialog.dismiss();
        finish();
    }
    /**
     * Rate path of the back-press dialog. ENAME becomes "1" and loadName refreshes nameView, so
     * later back presses finish without asking again.
     */
    private void rateAndOpenStore(final AlertDialog dialog) {
        dialog.dismiss();
        saveStringPreference("CHECKBOX",null);
        saveStringPreference("ENAME","1");
        loadName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    /**
     * commit writes synchronously and returns a success flag, which is ignored here.
     */
    private void saveString(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
    private void saveBoolean(String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    private void saveStringPreference(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();

    }
    /**
     * The order of addFragment calls sets the tab order: Canto, Figurinhas, Status, then the apps
     * tab.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CantoFragment(), "Canto");
        adapter.addFragment(new FigurinhasFragment(), "Figurinhas");
        adapter.addFragment(new StatusFragment(), "Status");
        adapter.addFragment(new AppsFragment(), "+ Aplicativos");
        viewPager.setAdapter(adapter);
    }
    /**
     * Keeps fragments and titles as parallel lists, so the title at index i labels the fragment at
     * index i.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so pages are rebuilt on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    /**
     * Base counter URL ending in the id query parameter; countDownload appends the id value.
     */
    private String downloadCounterUrl = "http://api-host.example/api/contadordedownloadapps1.php?id=";


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Set first so that getInstance works for anything created later in this method.
        instance = new WeakReference<>(this);
        // The completion listener is empty; startup does not wait for the ad SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LinearLayout maisVisualizados = findViewById(R.id.mais_visualizados);
        LinearLayout enviarFoto = findViewById(R.id.enviarfoto);
        maisVisualizados.setOnClickListener(this);
        enviarFoto.setOnClickListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Both string resources are the accessibility labels for opening and closing the drawer.
        // The overridden callbacks only delegate to super.
        ActionBarDrawerToggle toolbarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View slider) {
                super.onDrawerOpened(slider);
            }

            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }
        };
        drawerLayout.setDrawerListener(toolbarDrawerToggle);
        // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
        toolbarDrawerToggle.syncState();
        // The list, the RecyclerView and its layout manager must exist before loadApps, because
        // parseApps adds to apps and sets the adapter on appsRecyclerView.
        apps = new ArrayList<>();

        appsRecyclerView = findViewById(R.id.recyclerView1);
        appsRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        appsRecyclerView.setLayoutManager(layoutManager);
        loadApps();

        TextView appname = new TextView(getApplicationContext());
        appname.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        appname.setText(getString(R.string.app_name));
        appname.setTextSize(23);
        appname.setGravity(Gravity.CENTER_HORIZONTAL);
        appname.setTextColor(Color.parseColor("#FFFFFF"));
        appname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.ttf"));
        // DISPLAY_SHOW_CUSTOM alone hides the default title, leaving only the custom TextView that
        // uses the asset font.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(appname);
        // Off-screen holder for the NAMEE preference; it must be created before loadNameE writes
        // into it.
        nameeView = new TextView(this);
         loadNameE();
        // First launch: NAMEE is absent, so it reads "0", which parses to 0 < 1. The counter is
        // pinged and NAMEE is saved as "1". On later launches "1" parses to 1, and the block is
        // skipped.
        if (Integer.parseInt(nameeView.getText().toString()) < 1) {
            countDownload();
            saveBoolean("CHECKBOXX",true);
            saveString("NAMEE","1");
        }
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // nameView is only a holder for the ENAME preference. onBackPressed reads it, so it must be
        // set before the first back press.
        nameView = new TextView(this);
        loadName();
        extraView = new TextView(this);
        // Holds the "EcpF" string extra of the launching intent, or null when the intent has none.
        extraView.setText(getIntent().getStringExtra("EcpF"));

        //alarme de horario da noite

        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0,
                new Intent("ALARME_FEED_NOITE_cantodogaribaldi"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);

        //inicia o alarme
        if (alarmIntent == null) {
            // Repeat interval of 10,000 ms.
            long tenSeconds = 1000 * 10;
            Log.i("Script", "novo alarme noite MainActivity");

            alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            Intent intent = new Intent(this, MyBroadCastReceiver_Noite.class);
            // The local alarmIntent declared above shadows the field; this.alarmIntent refers to
            // the field and receives the newly created broadcast.
            this.alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

            // A trigger time of 0 is already in the past, so the first broadcast is due at once.
            // Inexact repeating lets the system batch later deliveries.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, 0L, tenSeconds, this.alarmIntent);

        } else {
            Log.i("Script", "Alarme noite já ativo MainActivity");

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_menu,menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    DrawerLayout drawerLayout;
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // more_apps opens the rating and share dialog; youtube opens the channel page and shows a
        // toast. Other items go to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.more_apps:
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setIcon(R.drawable.icon_app);
                alertDialogBuilder.setTitle("Obrigado por usar este aplicativo\uD83D\uDE18");
                alertDialogBuilder.setMessage("\uD83C\uDF43\u2764\u2764\uD83C\uDF43Por favor avalile 5 Estrelas e deixe seu Comentario\uD83C\uDF43\u2764\u2764\uD83C\uDF43");
                alertDialogBuilder.setPositiveButton("5 Estrelas", null);
                alertDialogBuilder.setNegativeButton("Compartilhar", null);
                final AlertDialog positiveNegative = alertDialogBuilder.create();
                positiveNegative.setCanceledOnTouchOutside(false);
                positiveNegative.show();
                // getButton only returns the buttons once show() has run, so the listeners are
                // attached after it. A listener set straight on the button replaces the builder's
                // null listener and skips auto-dismiss, which is why each handler calls dismiss()
                // itself. The positive "5 Estrelas" button opens the store page.
                Button rate = positiveNegative.getButton(AlertDialog.BUTTON_POSITIVE);
                // This handler repeats rateAndOpenStore inline: it sets ENAME to "1" so back no
                // longer prompts, then opens the store page.
                rate.setTextColor(getResources().getColor(R.color.green));
                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positiveNegative.dismiss();
                        saveStringPreference("CHECKBOX",null);
                        saveStringPreference("ENAME","1");
                        loadName();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                    }
                });
                // The negative "Compartilhar" button sends the share text.
                Button share = positiveNegative.getButton(AlertDialog.BUTTON_NEGATIVE);
                share.setTextColor(getResources().getColor(R.color.green));
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveNegative.dismiss();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Estou te enviando um Exelente aplicativo " + getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                    }
                });
                // Returning true marks the menu item as handled.
                return true;
            case R.id.youtube:
                Intent intent =new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://youtube.com/channel/CHANNEL_ID_PLACEHOLDER"));
                startActivity(intent);
                Toast.makeText(this, "Inscreva-se em nosso canal no YouTube!\uD83D\uDD4A", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
    /**
     * The list is cleared before the request, so it stays empty until the response is parsed.
     * Network errors leave it empty. Each call builds a new RequestQueue; onDestroy stops it.
     */
    public void loadApps(){
        // apps is created in onCreate, so calling this before onCreate throws.
        apps.clear();
        appsRequest = new JsonArrayRequest(appsUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                parseApps(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Kept in a field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(appsRequest);
    }
    /**
     * Example: a response of three objects with tipo "passaros", "jogos", "passaros" yields two
     * items. The adapter is rebuilt from apps on every call.
     */
    public void parseApps(JSONArray appsJson){
        for(int i = 0; i < appsJson.length() ; i++){
            AppItem appItem = new AppItem();
            JSONObject jsonObject = null;
            try {
                jsonObject = appsJson.getJSONObject(i);
                // A missing key throws here and skips the remaining setters, leaving that item
                // partly filled.
                appItem.setId(jsonObject.getString(idKey));
                appItem.setLinkImage(jsonObject.getString(imageKey));
                // The link_image value feeds both the image link and the image.
                appItem.setImage(jsonObject.getString(imageKey));
                appItem.setLinkPlay(jsonObject.getString(linkPlayKey));
                appItem.setTipo(jsonObject.getString(typeKey));
                appItem.setNome(jsonObject.getString(nameKey));
            } catch (JSONException e) {
                e.printStackTrace();
            }try {
                // Only entries whose tipo is "passaros" reach the list. tipo is read again here
                // because the first block may have stopped early.
                if(jsonObject.getString("tipo").equals("passaros")){
                    apps.add(appItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is created from the whole apps list after the loop.
        appsAdapter = new AppsAdapter(apps, this);
        appsRecyclerView.setAdapter(appsAdapter);
    }
    String appsUrl = "http://api-host.example/api/api_aplicativos1.php";
    JsonArrayRequest appsRequest;
    RequestQueue requestQueue;
    String nameKey = "nome";
    String typeKey = "tipo";
    String idKey = "id";
    String imageKey = "link_image";
    String linkPlayKey = "link_play";
    RecyclerView appsRecyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter appsAdapter;
    List<AppItem> apps;
    /**
     * Loads one ad asynchronously; showInterstitialAd can display it only after onAdLoaded has
     * stored it.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        String  adUnitId = getString(R.string.inter_ad_unit_id);
        InterstitialAd.load(this,adUnitId,adRequest,new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The callback stays attached to this ad instance, so its dismiss or failure
                // clears the field.
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
                ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        interstitialAd = null;
                        // ad is the loaded ad received by onAdLoaded. A new load is started after
                        // a dismissal so that the next showInterstitialAd has an ad; a failure to
                        // show clears the field without reloading.
                        if (ad != null) {
                            loadInterstitialAd();
                        }
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }
    /**
     * Does nothing while no ad is loaded, including after an ad was already shown and before the
     * reload completes.
     */
    public void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created by the most recent loadApps, dropping its pending requests.
        requestQueue.stop();
    }
    @Override
    public void onBackPressed() {
        // Back exits without the dialog only when the stored ENAME text is exactly "1". The default
        // "0" always shows the rating dialog.
        if (nameView.getText().toString().equals("1")) {
            finish();
        } else{
            // Both buttons get null listeners here and real listeners after show(). This way each
            // handler dismisses the dialog itself and also updates ENAME.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.icon_app);
            alertDialogBuilder.setTitle("Obrigado por usar este aplicativo\uD83D\uDE18");
            alertDialogBuilder.setMessage("\uD83C\uDF43\u2764\u2764\uD83C\uDF43Por favor antes de sair avalile 5 Estrelas e deixe seu Comentario \uD83C\uDF43\u2764\u2764\uD83C\uDF43");
            alertDialogBuilder.setPositiveButton("5 Estrelas", null);
            alertDialogBuilder.setNegativeButton("Sair", null);
            final AlertDialog positiveNegative = alertDialogBuilder.create();
            // Only a button can close the dialog, because touches outside it do not cancel it.
            positiveNegative.setCanceledOnTouchOutside(false);
            positiveNegative.show();
            Button yes = positiveNegative.getButton(AlertDialog.BUTTON_POSITIVE);
            yes.setTextColor(getResources().getColor(R.color.green));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateAndOpenStore(positiveNegative);
                }
            });
            Button no = positiveNegative.getButton(AlertDialog.BUTTON_NEGATIVE);
            no.setTextColor(getResources().getColor(R.color.green));
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitApp(positiveNegative);
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        // Each case sets intent; any other view returns before startActivity, and the drawer stays
        // open.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.mais_visualizados:
                // Wrapped in a chooser so the user picks the app that receives the share text and
                // store link.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.share) +
                                " " + getString(R.string.app_name) +
                                " https://play.google.com/store/apps/details?id=" + getPackageName());
                intent = Intent.createChooser(intent, getString(R.string.app_name));
                break;
            case R.id.enviarfoto:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
            default:
                return;
        }
        startActivity(intent);
        // The drawer is closed after the new activity is launched.
        drawerLayout.closeDrawer(Gravity.START);
    }

}
