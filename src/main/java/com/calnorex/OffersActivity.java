/*
 * Fetches a list of offers for the device's network country from a server, shows them in a
 * RecyclerView, and handles taps on offers. A tap can open a store or affiliate link, show a
 * detail dialog with a share action, or record a pending install in a local SQLite store. onCreate
 * loads the API key, app id, advertising id and user id from shared preferences into static
 * fields, then starts DownloadOffers. DownloadOffers fills arraylist on a worker thread and
 * attaches it to the list afterwards; the tap handler later reads that same list by position. The
 * static reportInstallation and reportRemoval post install and uninstall events with device
 * details on background tasks, and a successful install report marks the local install row as
 * credited. RecyclerTouchListener turns single taps on rows into position-based clicks.
 */
package com.calnorex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.andreabaccega.googlshortenerlib.GooglShortenerRequestBuilder;
import com.andreabaccega.googlshortenerlib.GooglShortenerResult;
import com.andreabaccega.googlshortenerlib.GoogleShortenerPerformer;
import com.pelnenor.R;
import com.calnorex.app.AdapterOffers;
import com.calnorex.app.AppConfig;
import com.calnorex.app.InstallModel;
import com.calnorex.app.OffersModel;
import com.calnorex.app.SQLiteHandler;
import com.material.RobotoTextView;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;
import com.view.CircularProgressView;
import com.woobi.view.OfferActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersActivity extends AppCompatActivity {
    /**
     * vc is appended to the toolbar title; google_aid is appended to every affiliate link built by
     * getAffURL.
     */
    private String vc,google_aid;
    private AdapterOffers adapter;
    // Log tag
    private static final String TAG = OfferActivity.class.getSimpleName();
    /**
     * Replaced by DownloadOffers on its worker thread and handed to the adapter, so a row's
     * adapter position indexes the same offer here when it is tapped.
     */
    private ArrayList<OffersModel> arraylist;
    /**
     * Raw response body of the offers request; it stays null when the request throws, and that is
     * the signal for the error view.
     */
    private String jsonStr;
    /**
     * Each path through DownloadOffers.doInBackground assigns this, so onPostExecute can unbox it
     * without meeting null.
     */
    private Boolean error;
    private RobotoTextView errorView;

    private static String useridintent;

    CircularProgressView progressView;
    private RecyclerView mDynamicListView;

    /**
     * Static so that the static helpers and nested task classes can reach it; getPlayURL,
     * getAffURL and initiateTracker all embed this user id.
     */
    private static String userid;
    /**
     * Assigned in onCreate and also used by the static reportInstall task, which therefore relies
     * on an OffersActivity having been created earlier in the process.
     */
    private static SQLiteHandler db;
    private static SharedPreferences sharedpreferences;
    //Setting Up Toolbar
    private Toolbar toolbar;
    private TextView titlebar;

    // SharedPreferences
    private static String BIGWALLET = "bigwallet";
    /**
     * Keys inside the shared preferences file named by BIGWALLET; the report tasks read the same
     * keys again from a Context instead of using the cached statics below.
     */
    private static String BIGWALLET_API_KEY = "bigwallet_api_key";
    private static String BIGWALLET_APP_ID = "bigwallet_app_id";
    private static String BIGWALLET_USER_ID = "bigwallet_user_id";
    private static String API_KEY = "api_key";
    /**
     * Cached copies filled in onCreate; the API key is sent as the authorization header of the
     * offers request.
     */
    private static String bigwallet_apikey, bigwallet_app_id;


    /**
     * Form field names for the report bodies: DATE_INSTALL, INSTALL_NAME and the three device
     * fields go only in the install report, and DATE_UNINSTALL only in the removal report.
     */
    private static String DEVICE_ID = "device_id";
    private static String INSTALL_PACKAGE = "package";
    private static String DATE_INSTALL = "installed";
    private static String DATE_UNINSTALL = "uninstalled";
    private static String PUB_ID = "pub_id";
    private static String OFFER_ID = "offer_id";
    private static String INSTALL_NAME = "package_name";
    private static String DEVICE_OS = "device_os";
    private static String DEVICE_BRAND = "device_brand";
    private static String DEVICE_MODEL = "device_model";
    private static String APP_ID = "app_id";
    private static String USER_ID = "user_id";
    private static String INSTALL_CREDITS = "credits";
    /**
     * Preference key, not a form field; its value becomes the google_aid parameter of affiliate
     * links.
     */
    private static String GOOGLE_AD_ID = "google_ad_id";

    /**
     * The preferences must be read before anything builds a URL. setContentView must run before
     * setUpToolBar and the findViewById calls. The views must be found before DownloadOffers
     * starts, because its onPreExecute uses progressView at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        vc = i.getStringExtra("vc");
        useridintent = i.getStringExtra("userid");

        db = new SQLiteHandler(this);
        sharedpreferences = getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
        bigwallet_apikey = sharedpreferences.getString(BIGWALLET_API_KEY, null);
        bigwallet_app_id = sharedpreferences.getString(BIGWALLET_APP_ID, null);
        google_aid = sharedpreferences.getString(GOOGLE_AD_ID, null);
        userid = sharedpreferences.getString(BIGWALLET_USER_ID,null);

        // Allowing all operations on the main thread lets urlShortner make its blocking network
        // call from the share buttons' click handlers.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setContentView(R.layout.bw_offers);
        setUpToolBar();

        //Finding Controls by ID
        progressView = (CircularProgressView)findViewById(R.id.progress_view);
        mDynamicListView = (RecyclerView)findViewById(R.id.dynamic_listview);
        errorView = (RobotoTextView)findViewById(R.id.errorView);

        // Until onPostExecute sets the adapter the list has no rows, so the touch listener below
        // finds no child to report.
        new DownloadOffers().execute();

        // Each tap resolves its position into arraylist and branches on the offer type; types
        // other than the seven cases below do nothing.
        mDynamicListView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mDynamicListView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                final OffersModel resultp = arraylist.get(position);
                // Concatenating with an empty string gives the text "null" instead of a null
                // reference when the offer has no URL.
                final String offerURL = resultp.getOfferURL() + "";
                final String offerpackage = resultp.getOfferPackage();
                // Locale.ROOT keeps the upper-casing independent of the device language, so a
                // server value "install" always matches "INSTALL".
                String offerType = resultp.getOfferType().toUpperCase(Locale.ROOT);

                switch (offerType){
                    // INSTALL opens the store listing right away and records a pending install at
                    // the same moment, before the user has installed anything.
                    case "INSTALL":
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getPlayURL(offerpackage))));
                        initiateTracker(
                                resultp.getOfferId(),
                                resultp.getOfferPackage(),
                                resultp.getOfferTitle(),
                                bigwallet_app_id,
                                resultp.getOfferCredit1()
                        );
                        break;
                    // VISIT shows a detail dialog with the offer's own description; its button
                    // opens the affiliate link and closes the dialog.
                    case "VISIT":
                        // custom dialog
                        final Dialog visitoffer = new Dialog(OffersActivity.this);
                        visitoffer.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        visitoffer.setContentView(R.layout.bw_offerdetail);
                        // set the custom dialog components - text, image and button
                        ImageView icon1 = (ImageView) visitoffer.findViewById(com.facebook.R.id.icon);
                        TextView title1 = (TextView) visitoffer.findViewById(com.facebook.R.id.title);
                        TextView desc1 = (TextView) visitoffer.findViewById(R.id.description);
                        TextView cta1 = (TextView) visitoffer.findViewById(R.id.proceed);

                        title1.setText(resultp.getOfferTitle());
                        desc1.setText(resultp.getOfferDescription());
                        // Picasso loads the icon asynchronously and shows the placeholder drawable
                        // if the load fails; the dialog is shown without waiting for it.
                        Picasso.with(OffersActivity.this.getApplicationContext()).load(resultp.getOfferIconURL()).error(R.drawable.placeholder).into(icon1);
                        cta1.setText("VISIT LINK");
                        // if button is clicked, open the link and close the custom dialog
                        cta1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getAffURL(offerURL))));
                                visitoffer.dismiss();
                            }
                        });

                        visitoffer.show();
                        break;
                    // SHARE, WEB and IOS share one flow: a detail dialog whose button sends plain
                    // text containing the shortened affiliate link through the system chooser.
                    // Only the texts differ.
                    case "SHARE":
                        // custom dialog
                        final Dialog shareoffer = new Dialog(OffersActivity.this);
                        shareoffer.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        shareoffer.setContentView(R.layout.bw_offerdetail);
                        // set the custom dialog components - text, image and button
                        ImageView icon3 = (ImageView) shareoffer.findViewById(com.facebook.R.id.icon);
                        TextView title3 = (TextView) shareoffer.findViewById(com.facebook.R.id.title);
                        TextView desc3 = (TextView) shareoffer.findViewById(R.id.description);
                        TextView cta3 = (TextView) shareoffer.findViewById(R.id.proceed);

                        title3.setText(resultp.getOfferTitle());
                        desc3.setText("Share this Link with your Family and Friends and Earn Coins when they Install app through your link");
                        Picasso.with(OffersActivity.this.getApplicationContext()).load(resultp.getOfferIconURL()).error(R.drawable.placeholder).into(icon3);
                        cta3.setText("SHARE LINK");
                        // if button is clicked, share the link and close the custom dialog
                        cta3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                // urlShortner blocks this UI-thread click until the shortener
                                // answers and falls back to the long affiliate URL.
                                String shareBody = "Please Download App from this link " + urlShortner(getAffURL(offerURL));
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resultp.getOfferTitle());
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                shareoffer.dismiss();
                            }
                        });

                        shareoffer.show();
                        break;
                    case "WEB":
                        // custom dialog
                        final Dialog webofferlink = new Dialog(OffersActivity.this);
                        webofferlink.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        webofferlink.setContentView(R.layout.bw_offerdetail);
                        // set the custom dialog components - text, image and button
                        ImageView icon5 = (ImageView) webofferlink.findViewById(com.facebook.R.id.icon);
                        TextView title5 = (TextView) webofferlink.findViewById(com.facebook.R.id.title);
                        TextView desc5 = (TextView) webofferlink.findViewById(R.id.description);
                        TextView cta5 = (TextView) webofferlink.findViewById(R.id.proceed);

                        title5.setText(resultp.getOfferTitle());
                        desc5.setText("Use this Link to Complete Offer on Desktop Browser to Earn Coins");
                        Picasso.with(OffersActivity.this.getApplicationContext()).load(resultp.getOfferIconURL()).error(R.drawable.placeholder).into(icon5);
                        cta5.setText("DESKTOP OFFER");
                        cta5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                String shareBody = "Here is the offer link " + urlShortner(getAffURL(offerURL));
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resultp.getOfferTitle());
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                webofferlink.dismiss();
                            }
                        });

                        webofferlink.show();
                        break;
                    case "IOS":
                        // custom dialog
                        final Dialog iosofferlink = new Dialog(OffersActivity.this);
                        iosofferlink.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        iosofferlink.setContentView(R.layout.bw_offerdetail);
                        // set the custom dialog components - text, image and button
                        ImageView icon7 = (ImageView) iosofferlink.findViewById(com.facebook.R.id.icon);
                        TextView title7 = (TextView) iosofferlink.findViewById(com.facebook.R.id.title);
                        TextView desc7 = (TextView) iosofferlink.findViewById(R.id.description);
                        TextView cta7 = (TextView) iosofferlink.findViewById(R.id.proceed);

                        title7.setText(resultp.getOfferTitle());
                        desc7.setText("Share this Link with your Family and Friends using iPhone/iPad and Earn Coins when they Install app through your link");
                        Picasso.with(OffersActivity.this.getApplicationContext()).load(resultp.getOfferIconURL()).error(R.drawable.placeholder).into(icon7);
                        cta7.setText("SHARE iOS LINK");
                        cta7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                String shareBody = "Please Download App from this link " + urlShortner(getAffURL(offerURL));
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resultp.getOfferTitle());
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                iosofferlink.dismiss();
                            }
                        });

                        iosofferlink.show();
                        break;
                    // For SEARCH the offer's URL field holds the search text, not a link, and the
                    // pending install is recorded only when the dialog button is pressed.
                    case "SEARCH":
                        // custom dialog
                        final Dialog searchop = new Dialog(OffersActivity.this);
                        searchop.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        searchop.setContentView(R.layout.bw_offerdetail);
                        // set the custom dialog components - text, image and button
                        ImageView icon = (ImageView) searchop.findViewById(com.facebook.R.id.icon);
                        TextView title = (TextView) searchop.findViewById(com.facebook.R.id.title);
                        TextView desc = (TextView) searchop.findViewById(R.id.description);
                        TextView cta = (TextView) searchop.findViewById(R.id.proceed);

                        title.setText(resultp.getOfferTitle());
                        desc.setText(resultp.getOfferDescription());
                        Picasso.with(OffersActivity.this.getApplicationContext()).load(resultp.getOfferIconURL()).error(R.drawable.placeholder).into(icon);
                        cta.setText("SEARCH APP");
                        //if button is clicked, search the store, track the install and close the custom dialog
                        cta.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://search?q=" + resultp.getOfferURL() + "&c=apps")));
                                initiateTracker(
                                        resultp.getOfferId(),
                                        resultp.getOfferPackage(),
                                        resultp.getOfferTitle(),
                                        bigwallet_app_id,
                                        resultp.getOfferCredit1()
                                );
                                searchop.dismiss();
                            }
                        });

                        searchop.show();
                        break;
                    // AFF opens the affiliate link directly, with no dialog and no install record.
                    case "AFF":
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getAffURL(offerURL))));
                        System.out.print("GAID URL: "+getAffURL(offerURL));
                        break;


                }
            }
        }));
    }

    /**
     * Stores one pending install row built from the offer and the cached user id. reportInstall
     * later looks the row up by package through db.creditInstall, so the package name is the key
     * that links the two. The three prints read the row back by package.
     */
    private void initiateTracker(int offer_id, String installPackage, String installName, String app_id, int installCredit) {
        InstallModel installP = new InstallModel();
        installP.setOfferID(offer_id);
        installP.setInstallPackage(installPackage);
        installP.setInstallName(installName);
        installP.setUserID(userid);
        installP.setAppID(app_id);
        installP.setInstallCredits(installCredit);
        installP.setInstallStatus("pending");
        db.addInstall(installP);
        System.out.println(installP.getInstallPackage()+"\n"+installP.getInstallStatus());
        System.out.println(db.searchInstall(installP.getInstallPackage()));
        System.out.println(db.getInstall(installP.getInstallPackage()).getInstallCredits());
    }

    /**
     * Builds the store details link for a package and attaches a referrer whose value is
     * percent-encoded, so its inner "=" and "&" stay inside one query value. For example, user id
     * 42 is carried as the utm_medium value; a null user id becomes the text "null".
     */
    private String getPlayURL(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName
                + "&referrer=utm_source%3Dbigwallet%26utm_medium%3D" + userid;
    }
    /**
     * Appends the user id directly to the server-supplied URL, so that URL is expected to end at a
     * parameter waiting for it. For example, "…?uid=" with user id 42 and advertising id abc gives
     * "…?uid=42&google_aid=abc".
     */
    private String getAffURL(String offerURL) {
        return offerURL + userid + "&google_aid=" + google_aid;
    }


    /**
     * Needs the content view set first; the title is a fixed prefix followed by vc, and a missing
     * vc extra shows as "null".
     */
    private void setUpToolBar() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titlebar = (TextView)toolbar.findViewById(R.id.titlebar);
        titlebar.setText("Premium Offers 15000"+vc);
    }

    /**
     * Returning true without inflating a menu leaves the toolbar with only its up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The up arrow closes the activity; other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = false;

        if (itemId == android.R.id.home){
            finish();
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);
        return handled;
    }

    /**
     * Back closes this activity directly instead of going through the default handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shares arraylist, jsonStr and error with the activity: they are written in doInBackground
     * and read in onPostExecute, which AsyncTask runs afterwards on the UI thread.
     */
    public class DownloadOffers extends AsyncTask<Void, Void, Void> {
        //Async task class to get json by making HTTP call
        @Override
        protected void onPreExecute() {
            // Either way, the progress view ends up visible and animating while the request runs.
            super.onPreExecute();
            // Showing progress view
            if (progressView.getVisibility() == View.GONE){
                progressView.setVisibility(View.VISIBLE);
                progressView.startAnimation();
            }
            else
            progressView.startAnimation();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            // A fresh list on each run, so the adapter built in onPostExecute never sees entries
            // from an earlier response.
            arraylist = new ArrayList<OffersModel>();
            // Offers are requested for the network's country
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkCountryIso returns a lowercase ISO country code, which is appended to the
            // offers endpoint as the last path part.
            String countryIso = tm.getNetworkCountryIso();
            try {
                // OkHttp rejects a null header value, so a missing stored API key throws here; the
                // catch below absorbs it and jsonStr stays null.
                Request request = new Request.Builder()
                        .addHeader("X-Authorization", bigwallet_apikey)
                        .url(AppConfig.OFFERS_BY_COUNTRY+countryIso)
                        .build();

                // Connect, write and read each get five minutes before the call fails into the
                // catch.
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.connectTimeout(5L, TimeUnit.MINUTES)
                        .writeTimeout(5L, TimeUnit.MINUTES)
                        .readTimeout(5L, TimeUnit.MINUTES);

                okhttp3.OkHttpClient client = builder.build();

                // The call is synchronous on this worker thread; the body is read whatever the
                // HTTP status, so a non-success reply is still parsed as JSON.
                Response response = client.newCall(request).execute();
                System.out.println(request);
                jsonStr = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No reply (no network, or no key to send) shows the error view.
            if (jsonStr == null) {
                error = true;
                return null;
            }

            // Parsing the json response
            try {
                // Expects an object with a boolean "error" and, when it is false, an "offers"
                // array. A missing or mistyped key in any single offer throws JSONException and
                // sets error, so one bad offer hides the whole list.
                JSONObject jsonObj = new JSONObject(jsonStr);
                System.out.println(jsonStr);
                error = jsonObj.getBoolean("error");
                if (!error) {
                    error = false;
                    JSONArray list1 = jsonObj.getJSONArray("offers");
                    for (int i = 0; i < list1.length(); i++) {
                        OffersModel o = new OffersModel();
                        JSONObject c = list1.getJSONObject(i);
                        o.setOfferId(c.getInt("offer_id"));
                        o.setOfferTitle(c.getString("title"));
                        o.setOfferDescription(c.getString("description"));
                        o.setOfferIconURL(c.getString("icon"));
                        o.setOfferType(c.getString("type"));
                        o.setOfferPackage(c.getString("package"));
                        // The server's "package_url" becomes the offer URL used by getAffURL and
                        // as the search text for SEARCH offers.
                        o.setOfferURL(c.getString("package_url"));
                        o.setOfferCredit1(c.getInt("credit1"));
                        o.setOfferCredit2(c.getInt("credit2"));
                        o.setOfferDuration(c.getString("duration"));
                        o.setOfferInstallsR(c.getInt("installs_required"));
                        o.setOfferInstallsD(c.getInt("installs_delivered"));

                        arraylist.add(o);
                    }
                } else {
                    error = true;
                    Log.e(TAG, "Error Fetching Offers" );
                }
            } catch (JSONException e) {
                error = true;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // On error only the message shows; otherwise the list gets its adapter, a vertical
            // linear layout and the default item animator before the progress view is hidden.
            if (error){
                progressView.setVisibility(View.GONE);
                errorView.setText("No Offers Available");
                errorView.setVisibility(View.VISIBLE);
            }
            else {
            adapter = new AdapterOffers(OffersActivity.this, arraylist);
            mDynamicListView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mDynamicListView.setLayoutManager(mLayoutManager);
            mDynamicListView.setItemAnimator(new DefaultItemAnimator());
            // set the adapter object to the Recyclerview
            mDynamicListView.setAdapter(adapter);
                progressView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Packs the arguments into an Object array in a fixed order that reportInstall unpacks by
     * index. Reordering either side breaks the casts, and the ints are autoboxed on the way in.
     */
    public static void reportInstallation(Context mContext, String installPackage, String pub_id, int offer_id, String installName, String app_id, String user_id, int credits) {
        new reportInstall().execute(mContext, installPackage,pub_id,offer_id,installName,app_id,user_id, credits);
    }

    /**
     * Same packing for the removal task; only five values are passed, because that task reads app
     * id and user id from preferences itself.
     */
    public static void reportRemoval(Context mContext, String installPackage, String pub_id, int offer_id, int credits) {
        new reportingRemoval().execute(mContext, installPackage,pub_id,offer_id, credits);
    }

    /**
     * Posts one install event and, when the server confirms it with status 1, marks the matching
     * local install row as credited.
     */
    public static class reportInstall extends AsyncTask<Object, Void, Void> {
        private String jsonResponse, messageResponse;
        private Boolean errorResponse;

        @Override
        protected Void doInBackground(Object... p) {
            //Getting values from parameters
            Context mContext = (Context) p[0];
            // Indexes 1 to 7 must match the order used in reportInstallation; a wrong type
            // surfaces as a ClassCastException on the worker thread.
            String installPackage = (String) p[1];
            String pub_id = (String) p[2];
            int offer_id = (int) p[3];
            String installName = (String) p[4];
            String app_id = (String) p[5];
            String user_id = (String) p[6];
            int credits = (int) p[7];

            //Initialize shared preferences
            SharedPreferences sharedpreferences = mContext.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
            // Read from the Context's preferences instead of the static cache, so this does not
            // depend on onCreate having loaded the key.
            String bigwallet_apikey = sharedpreferences.getString(BIGWALLET_API_KEY, null);

            //date format
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Local time on a 24-hour clock, using the device's default time zone.
            String dateStamp = s.format(new Date());
            //collect device information
            int device_os = android.os.Build.VERSION.SDK_INT;
            // The SDK level is sent as a number in text form, and brand and model are sent in
            // upper case.
            String brand = android.os.Build.BRAND.toUpperCase();
            String model = android.os.Build.MODEL.toUpperCase();
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            try {

                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.connectTimeout(5L, TimeUnit.MINUTES)
                        .writeTimeout(5L, TimeUnit.MINUTES)
                        .readTimeout(5L, TimeUnit.MINUTES);
                okhttp3.OkHttpClient client = builder.build();
                // FormBody rejects null values, so a missing key, package, id or device id throws
                // while the body is being built. The catch then leaves jsonResponse null and
                // nothing is sent.
                RequestBody formBody = new FormBody.Builder()
                        .add(API_KEY,bigwallet_apikey)
                        .add(DEVICE_ID, getDeviceId(mContext))
                        .add(INSTALL_PACKAGE, installPackage)
                        .add(DATE_INSTALL, dateStamp)
                        .add(PUB_ID, pub_id)
                        .add(OFFER_ID, String.valueOf(offer_id))
                        .add(INSTALL_NAME, installName)
                        .add(DEVICE_OS, String.valueOf(device_os))
                        .add(DEVICE_BRAND, brand)
                        .add(DEVICE_MODEL, model)
                        .add(APP_ID, app_id)
                        .add(USER_ID, user_id)
                        .add(INSTALL_CREDITS, String.valueOf(credits))
                        .build();
                Request request = new Request.Builder()
                        .url(AppConfig.REPORT_INSTALLATION)
                        .post(formBody)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                //Make HTTP Call to the server
                Response response = client.newCall(request).execute();
                jsonResponse = response.body().string();
                Log.d("JSON Response:",jsonResponse);
                Log.d("JSON Response:",request.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // No reply (no network, or a request that could not be built) leaves nothing to parse.
            if (jsonResponse == null) return null;
            // Parsing the json response
            try {
                // Expects "error", "status" and "message"; if any is missing, the catch below only
                // logs it.
                JSONObject jObj = new JSONObject(jsonResponse);
                errorResponse = jObj.getBoolean("error");
                int status = jObj.getInt("status");
                messageResponse = jObj.getString("message");
                if (!errorResponse) {
                    // Status 1 credits the row before "postback" is read, so a reply without
                    // "postback" still credits the install, and the inner catch silently absorbs
                    // that failure or any database failure.
                    if (status == 1){
                        try{
                        db.creditInstall(installPackage);
                        System.out.println(db.getInstall(installPackage).getInstallStatus());
                        Log.e(TAG, "USER CREDIT " + jObj.getString("postback"));
                        }
                        catch (Exception ex){

                        }
                    }
                    else {
                        Log.e(TAG, "INSTALLATION REPORTING FAILED, REASON"+messageResponse );
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "JSON_ERROR: " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Boolean.TRUE.equals copes with errorResponse staying null when no reply was parsed.
            if (Boolean.TRUE.equals(errorResponse)) {
                Log.d("Error Reporting Install", messageResponse);
            }
        }
    }

    /**
     * Posts one uninstall event; the reply is only logged, and no local row changes.
     */
    public static class reportingRemoval extends AsyncTask<Object, Void, Void> {
        private String jsonResponse, messageResponse;
        private Boolean errorResponse;

        @Override
        protected Void doInBackground(Object... p) {
            //Getting values from parameters
            Context mContext = (Context) p[0];
            String installPackage = (String) p[1];
            String pub_id = (String) p[2];
            int offer_id = (int) p[3];
            // Indexes 1 to 4 must match the order used in reportRemoval.
            int credits = (int) p[4];

            //date format
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //Initialize shared preferences
            SharedPreferences sharedpreferences = mContext.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
            String bigwallet_apikey = sharedpreferences.getString(BIGWALLET_API_KEY, null);
            // Unlike the install report, app id and user id come from preferences here, not from
            // the caller.
            String bigwallet_app_id = sharedpreferences.getString(BIGWALLET_APP_ID, null);
            String bigwallet_user_id = sharedpreferences.getString(BIGWALLET_USER_ID, null);
            String dateStamp = s.format(new Date());
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            try {

                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.connectTimeout(5L, TimeUnit.MINUTES)
                        .writeTimeout(5L, TimeUnit.MINUTES)
                        .readTimeout(5L, TimeUnit.MINUTES);
                okhttp3.OkHttpClient client = builder.build();
                RequestBody formBody = new FormBody.Builder()
                        .add(API_KEY,bigwallet_apikey)
                        .add(DEVICE_ID, getDeviceId(mContext))
                        .add(INSTALL_PACKAGE, installPackage)
                        .add(DATE_UNINSTALL, dateStamp)
                        .add(PUB_ID, pub_id)
                        .add(OFFER_ID, String.valueOf(offer_id))
                        .add(APP_ID, bigwallet_app_id)
                        .add(USER_ID, bigwallet_user_id)
                        .add(INSTALL_CREDITS, String.valueOf(credits))
                        .build();
                Request request = new Request.Builder()
                        .url(AppConfig.REPORT_UNINSTALLATION)
                        .post(formBody)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                //Make HTTP Call to the server
                Response response = client.newCall(request).execute();
                jsonResponse = response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // No reply (no network, or a request that could not be built) leaves nothing to parse.
            if (jsonResponse == null) return null;
            // Parsing the json response
            try {
                JSONObject jObj = new JSONObject(jsonResponse);
                errorResponse = jObj.getBoolean("error");
                int status = jObj.getInt("status");
                // All six keys must be present; a missing one throws before status is checked, and
                // the catch only logs it.
                String duration = jObj.getString("days_required");
                Boolean offerCompleted = jObj.getBoolean("completed");
                int kept = jObj.getInt("days_kept");
                messageResponse = jObj.getString("message");

                if (!errorResponse) {
                    if (status == 1){
                        if (offerCompleted)
                        {Log.e(TAG, "OFFER COMPLETED BY USER"+"\nDAYS REQUIRED = "+duration+"\nDAYS KEPT = "+kept);}
                        else
                        {Log.e(TAG, "OFFER NOT COMPLETED BY USER"+"\nDAYS REQUIRED = "+duration+"\nDAYS KEPT = "+kept);}
                    }
                    else {
                        Log.e(TAG, "UNINSTALLATION REPORTING FAILED, REASON"+messageResponse );
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "JSON_ERROR: " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Same null-safe check as the install task, logged under the same tag.
            if (Boolean.TRUE.equals(errorResponse)) {
                Log.d("Error Reporting Install", messageResponse);
            }
        }
    }

    /**
     * Returns the telephony device identifier as text, and the empty-string concatenation turns a
     * null identifier into "null". Both report tasks call this inside their request try, so a
     * SecurityException from missing phone-state permission means no report is sent.
     */
    public static String getDeviceId(Context mContext){
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(mContext.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return tmDevice;
    }

    ///////Gesture Detector//////
    public interface ClickListener {
        /**
         * position comes from RecyclerView.getChildPosition for the row under the touch.
         */
        void onClick(View view, int position);

    }

    /**
     * Passes every touch to a GestureDetector and calls the listener only when the event completes
     * a single tap, so scrolls and long presses do not count as clicks.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true for the up
                    // event of a single tap, which is the click condition below.
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Null when the touch lands on empty space below the last row, which skips the click.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepting leaves scrolling and the row's own views receiving every event.
            return false;
        }

        /**
         * Empty because onInterceptTouchEvent never returns true, so no events are routed here.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Runs synchronously on the calling thread, which here is the UI thread inside a click
     * listener. When shortening fails, the caller gets the long URL back.
     */
    public String urlShortner(String longURL){
        String  shortURL;
        // A new client of the older OkHttp package is built on each call, since the shortener
        // library takes that type.
        GoogleShortenerPerformer shortener = new GoogleShortenerPerformer(new OkHttpClient());
        String apiKey="YOUR_SHORTENER_API_KEY";
        GooglShortenerResult result = shortener.shortenUrl(new GooglShortenerRequestBuilder().buildRequest(longURL, apiKey));
        if(GooglShortenerResult.Status.SUCCESS.equals(result.getStatus())){
            //success
            shortURL = result.getShortenedUrl();
        }else{
            //failure
            if(GooglShortenerResult.Status.IO_EXCEPTION.equals(result.getStatus()))
                //There was a networking problem
                shortURL = longURL;
            else
                shortURL = longURL;
        }
        // Both failure branches return longURL, so callers always get a usable link whatever the
        // status.
        return shortURL;
    }
}
