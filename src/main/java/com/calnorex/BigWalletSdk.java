/*
 * Sets up and drives an offer wall integration through static methods that share one
 * SharedPreferences file named "bigwallet". initialize starts an asynchronous API-key fetch over
 * Volley and a background advertising-id lookup, then stores the app and publisher ids.
 * ShowOfferWall records the user id and opens OffersActivity. The install and removal hooks,
 * called from BootReceiver, read the stored publisher id and the install row from SQLiteHandler,
 * then hand both to OffersActivity for reporting. They depend on initialize having stored the
 * publisher id earlier; otherwise they pass null.
 */
package com.calnorex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelnenor.MyApplication;
import com.calnorex.app.AppConfig;
import com.calnorex.app.InstallModel;
import com.calnorex.app.SQLiteHandler;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* Offer wall SDK: fetches the API key, stores ids and reports installs/removals
*/
public class BigWalletSdk {

    private static final String TAG = BigWalletSdk.class.getSimpleName();
    private static Boolean offerWallAvailable = false;
    private static String BIGWALLET = "bigwallet",
            BIGWALLET_API_KEY = "bigwallet_api_key",
            BIGWALLET_APP_ID = "bigwallet_app_id",
            BIGWALLET_PUB_ID = "bigwallet_pub_id",
            BIGWALLET_USER_ID = "bigwallet_user_id",
            GOOGLE_AD_ID = "google_ad_id";
    /**
     * Holds the last key parsed from a successful fetch response. It is written inside the Volley
     * callback, so it stays null until that response arrives.
     */
    private static String api_key;
    private static SQLiteHandler db;
    private static Context _context;
    /**
     * Reassigned by every method before use, so no method relies on another having set it first.
     */
    private static SharedPreferences sharedpreferences;

    public BigWalletSdk(Context context) {
        _context = context;
    }

    /*
    * Initialization
    */
    public static void initialize(Activity mContext,
                                  String pub_id,
                                  String app_id) {
        // Both calls return at once and finish later, so the key and advertising id may not be
        // stored yet when initialize returns.
        getAPIKey(mContext,pub_id);
        getGaid(mContext);

        // The app and publisher ids are written synchronously here. This means
        // initiateInstallReporting can read the publisher id even if the network fetch fails.
        sharedpreferences = mContext.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
        sharedpreferences.edit().putString(BIGWALLET_APP_ID,app_id).apply();
        sharedpreferences.edit().putString(BIGWALLET_PUB_ID,pub_id).apply();
    }
    /*
    * Fetch API Keys
    */
    public static void getAPIKey(final Activity mContext, final String pub_id) {
        // Tag used to cancel the request
        String tag_string_req = "req_api_key";
        // The publisher id is appended directly to the endpoint prefix; for example, pub_id "p1"
        // requests FETCH_API_KEY + "p1".
        final StringRequest strReq = new StringRequest(Request.Method.GET, AppConfig.FETCH_API_KEY+pub_id,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "API_KEY response received");

                        try {
                            // The body must be a JSON object with a boolean "error" field. If that
                            // field is absent or the JSON is malformed, a JSONException is thrown
                            // and handled by the catch below.
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            // Check for error node in json
                            if (!error) {

                                // Store the API key in shared preferences
                                api_key = jObj.getString("api_key");

                                sharedpreferences = mContext.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
                                sharedpreferences.edit().putString(BIGWALLET_API_KEY,api_key).apply();

                            } else {
                                // Error fetching the key. Get the error message
                                String errorMsg = jObj.getString("error");

                                // Since "error" is a boolean, reading it with getString gives its
                                // text, such as "true", rather than a server message.
                                Log.e(TAG, "ERROR IN FETCHING API KEY: " + errorMsg);
                            }
                        } catch (JSONException e) {
                            // JSON error
                            e.printStackTrace();
                            Log.e(TAG, "JSON_ERROR: " + e.getMessage());

                        }

                    }
                }, new Response.ErrorListener() {

            // Network and HTTP failures are only logged, and any key stored earlier is left as it
            // was.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "API KEY Error: " + error.getMessage());
            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // These headers are sent with the GET request, even though it has no body.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");


                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);

    }

    /*
    * OfferWall
    */
    public static void ShowOfferWall(Activity mcontext, String vc, String userid){
        // The vc value travels as an intent extra. The user id goes to preferences and is written
        // before the activity starts.
        Intent offerwall = new Intent(mcontext, OffersActivity.class);
        offerwall.putExtra("vc",vc);
        sharedpreferences = mcontext.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
        sharedpreferences.edit().putString(BIGWALLET_USER_ID,userid).apply();
        mcontext.startActivity(offerwall);
    }

    /*
    *  Get GAID
     */
    public static void getGaid(final Activity mContext) {
        // getAdvertisingIdInfo blocks on Google Play services, so it runs on a background thread
        // instead of the caller's thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    // A null info object stores null under the ad id key, and any of the caught
                    // exceptions leaves the stored value unchanged.
                    String s = adInfo != null ? adInfo.getId() : null;
                    sharedpreferences = mContext.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
                    sharedpreferences.edit().putString(GOOGLE_AD_ID,s).apply();

                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                }
            }
        });
    }

    /*
    * installReporting
     */
    public static void initiateInstallReporting (String installPackage, Context context){
        // pub_id is null when initialize has never run for this app's data.
        sharedpreferences = context.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
        String pub_id = sharedpreferences.getString(BIGWALLET_PUB_ID, null);
        db =  new SQLiteHandler(context);
        // If there is no matching row, getInstall returns an empty model, so the offer id and
        // credits are 0 and the strings are null.
        InstallModel t = db.getInstall(installPackage);
        OffersActivity.reportInstallation(context, installPackage, pub_id, t.getOfferID(), t.getInstallName(), t.getAppID(), t.getUserID(), t.getInstallCredits());

    }

    /*
    * removeReporting
     */
    public static void initiateRemoveReporting (String installPackage, Context context){
        sharedpreferences = context.getSharedPreferences(BIGWALLET, Context.MODE_PRIVATE);
        String pub_id = sharedpreferences.getString(BIGWALLET_PUB_ID, null);
        db =  new SQLiteHandler(context);
        InstallModel t = db.getInstall(installPackage);
        // Removal reports pass only the offer id and credits from the row, together with the
        // package and publisher id.
        OffersActivity.reportRemoval(context, installPackage, pub_id, t.getOfferID(), t.getInstallCredits());

    }

    /*
    * Check Install in DB
     */
    public static Boolean isNewBWInstall (String offerpackage, Context context){
        // This returns true only for a package whose row is still "pending", so a credited install
        // counts as not new. Each call opens a fresh helper.
        db =  new SQLiteHandler(context);
        return db.searchInstall(offerpackage);

    }
}
