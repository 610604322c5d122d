/*
 * Shows a full-screen offer list built entirely in code: a top bar with a logo and close button, a
 * bottom banner bar, a list between them, and a centered spinner and empty-message overlay.
 * onCreate builds the views and then starts RequestSender. RequestSender posts device and app
 * details on a background thread and hands the reply text to onPostExecute on the UI thread.
 * onPostExecute parses the reply with Gson into offersResult, fills the list through
 * OfferWallAdapter and passes mode and callback on to WMManager. Tapping a row opens that offer's
 * url through an ACTION_VIEW intent, sets WMManager.offerOpened and closes the screen.
 */
package com.white.mobi.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.white.mobi.sdk.Models.OffersResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WMOfferWall extends Activity {
	private ListView listView;
	private ProgressBar progressBar;
	private TextView emptyView;
	/**
	 * Set only by onPostExecute and null until a reply is parsed, so the click listener checks it
	 * before every use.
	 */
	private OffersResult offersResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout rel = new RelativeLayout(this);
		rel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// Both bars get ids before the list is built, because the list's ABOVE and BELOW rules
		// refer to them by id.
		View bottomBar = createBottomBar();
		bottomBar.setId(ViewIdManager.getNewId());
		View topBar = createTopBar();
		topBar.setId(ViewIdManager.getNewId());

		rel.addView(topBar);
		rel.addView(bottomBar);

		listView = new ListView(this);
		RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The list fills only the space between the two bars, so neither bar covers its rows.
		listViewLayoutParams.addRule(RelativeLayout.ABOVE, bottomBar.getId());
		listViewLayoutParams.addRule(RelativeLayout.BELOW, topBar.getId());
		listView.setBackgroundColor(Color.WHITE);

		listView.setLayoutParams(listViewLayoutParams);
		rel.addView(listView);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores taps that come before a reply is parsed, after a reply with no data, or
				// on a position past the end of data.
				if (offersResult == null || offersResult.data == null || offersResult.data.size() <= position) {
					return;
				}
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(offersResult.data.get(position).url));
				startActivity(i);
				// The flag is set after the viewer intent is started, and finish then removes the
				// wall from the back stack.
				WMManager.offerOpened = true;
				finish();
			}
		});

		progressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progressBar.setLayoutParams(layoutParams);
		// Starts hidden; onPreExecute shows it once the request begins.
		progressBar.setVisibility(View.GONE);

		rel.addView(progressBar);

		emptyView = new TextView(this);
		RelativeLayout.LayoutParams emptyLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		emptyLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		emptyView.setLayoutParams(emptyLayoutParams);
		emptyView.setText("Sorry,\nNo campaings available for you right now.\nTry again later!");
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		emptyView.setTextColor(getResources().getColor(android.R.color.black));
		emptyView.setTypeface(null, Typeface.BOLD);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 1);

		// Stays hidden until onPostExecute gets no offers, a null reply or a reply it cannot
		// parse.
		emptyView.setVisibility(View.GONE);

		rel.addView(emptyView);

		setContentView(rel);

		// Runs after setContentView, so the spinner that onPreExecute reveals is already attached.
		requestOffers();
	}

	private void requestOffers() {
		new RequestSender().execute();
	}

	/**
	 * Inner, non-static class, so it reads and writes the activity's views and offersResult
	 * directly.
	 */
	class RequestSender extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(Void... params) {
			// Stays null on any exception and on a non-200 status, and onPostExecute treats null
			// as no offers.
			String result = null;
			try {
				String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
				URL url = new URL("http://offerwall-sdk.example/sdk/request");
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(10000 /* milliseconds */);
				conn.setConnectTimeout(15000 /* milliseconds */);
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// Builds a form-encoded body of name=value pairs joined by &, with each value
				// UTF-8 percent-encoded; platform, device_type, sdk_version and app_version are
				// fixed numbers.
				StringBuilder stringBuilder = new StringBuilder();
				// A null key or user id makes URLEncoder.encode throw, and the catch below then
				// leaves result null.
				stringBuilder.append("app=" + URLEncoder.encode(WMManager.getKey(), "UTF-8"));
				stringBuilder.append("&device_id=" + URLEncoder.encode(deviceId, "UTF-8"));
				stringBuilder.append("&platform=" + URLEncoder.encode("" + 1, "UTF-8"));
				stringBuilder.append("&sdk_user_id=" + URLEncoder.encode(WMManager.getUserId(), "UTF-8"));
				stringBuilder.append("&device_type=" + URLEncoder.encode("" + 3, "UTF-8"));
				stringBuilder.append("&" + "device_manufacturer=" + URLEncoder.encode(android.os.Build.MANUFACTURER, "UTF-8"));
				stringBuilder.append("&" + "device_model=" + URLEncoder.encode(android.os.Build.MODEL, "UTF-8"));
				// The release is appended with no space, so release 10 is sent as Android10.
				stringBuilder.append("&" + "device_os=" + URLEncoder.encode("Android" + android.os.Build.VERSION.RELEASE, "UTF-8"));
				stringBuilder.append("&" + "sdk_version=" + URLEncoder.encode("" + 1, "UTF-8"));
				stringBuilder.append("&" + "app_version=" + URLEncoder.encode("" + 1, "UTF-8"));
				stringBuilder.append("&" + "os_name=" + URLEncoder.encode("Android", "UTF-8"));
				stringBuilder.append("&" + "app_id=" + URLEncoder.encode(getPackageName(), "UTF-8"));

				Log.e("TEST", "request: " + stringBuilder.toString());

				// Opening the output stream starts the request, so the method, timeouts and
				// doOutput must all be set before this line.
				OutputStream out = conn.getOutputStream();

				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
				writer.write(stringBuilder.toString());
				writer.flush();
				writer.close();
				out.close();

				StringBuilder buffer = new StringBuilder();

				// On a non-200 status the error body is read into buffer but not copied into
				// result, so the parser never sees it.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
					String line;
					while ((line = reader.readLine()) != null) {
						buffer.append(line);
					}
					reader.close();
				} else {
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					String line;
					while ((line = reader.readLine()) != null) {
						buffer.append(line);
					}
					reader.close();
					// Lines are joined without separators; JSON strings cannot hold raw line
					// breaks, so only whitespace between tokens is lost.
					result = buffer.toString();
				}

				conn.connect();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.d("TEST", "answer: " + result);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
			try {
				// An empty reply parses to null and shows the empty view, as no reply does.
				offersResult = result != null ? new Gson().fromJson(result, OffersResult.class) : null;
				if (offersResult != null) {

					// In mode 2 the first offer's title, description and price and the currency
					// label are replaced before the adapter sees them, e.g. a first offer priced
					// 50 is listed at 200 Coins.
					if (offersResult.mode == 2 && offersResult.data != null && offersResult.data.size() > 0) {
						offersResult.data.get(0).title = "Click to earn more coins";
						offersResult.data.get(0).description = "Download & Run This App";
						offersResult.currency = "Coins";
						offersResult.data.get(0).price = 200;
					}

					// The adapter is set before the empty check, so an empty reply still gets an
					// adapter under the message.
					listView.setAdapter(new OfferWallAdapter(WMOfferWall.this, offersResult.data, offersResult.currency));
					if (offersResult.data == null || offersResult.data.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					}
					// Called for every parsed reply, with or without offers, after the list has
					// been filled.
					WMManager.handleOffersResult(offersResult.mode, offersResult.callback);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
			} catch (ClassCastException e) {
				// Gson's generic list handling needs generic signatures at runtime; when they are
				// stripped this cast fails, so the log names the shrinker rule and the wall shows
				// the empty message.
				Log.e("WMOfferWall", "Gson proguard settings error. Try to add to your proguard config file: -keepattributes Signature");
				emptyView.setVisibility(View.VISIBLE);
			} catch (JsonParseException e) {
				// A reply that is not the offers JSON.
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Sizes are in dp, turned into pixels with the display density; at density 2.0 the 150x50 dp
	 * logo becomes 300x100 px with a 20 px left margin, and the close icon is 80x80 px with 20 px
	 * padding.
	 */
	private View createTopBar() {
		Resources resorces = getResources();
		RelativeLayout topBar = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		topBar.setLayoutParams(layoutParams);
		topBar.setBackgroundColor(Color.parseColor("#333333"));

		ImageView imageView = new ImageView(this);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, resorces.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, resorces.getDisplayMetrics()));
		imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		imageViewParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resorces.getDisplayMetrics()), 0, 0, 0);
		imageView.setLayoutParams(imageViewParams);
		imageView.setImageBitmap(ImageManager.getLogo());
		imageView.setAdjustViewBounds(true);
		topBar.addView(imageView);

		ImageView closeBar = new ImageView(this);
		RelativeLayout.LayoutParams closeBarParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resorces.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resorces.getDisplayMetrics()));
		closeBarParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		closeBarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resorces.getDisplayMetrics());
		closeBar.setPadding(padding, padding, padding, padding);

		closeBar.setLayoutParams(closeBarParams);
		closeBar.setImageBitmap(ImageManager.getCloseIcon());
		closeBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing here only finishes the activity; offerOpened is left unchanged on this
				// path.
				finish();
			}
		});
		topBar.addView(closeBar);
		return topBar;
	}

	/**
	 * The bar is pinned to the parent's bottom and its height wraps the 150x40 dp banner centered
	 * inside it.
	 */
	private View createBottomBar() {
		Resources resorces = getResources();
		RelativeLayout bottomBar = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		bottomBar.setLayoutParams(layoutParams);
		bottomBar.setBackgroundColor(Color.parseColor("#333333"));

		ImageView imageView = new ImageView(this);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, resorces.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resorces.getDisplayMetrics()));
		imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		imageView.setLayoutParams(imageViewParams);
		imageView.setImageBitmap(ImageManager.getBanner());
		imageView.setAdjustViewBounds(true);
		bottomBar.addView(imageView);
		return bottomBar;
	}

	/**
	 * Static accessors give other classes an instance's spinner and empty view without making the
	 * fields public.
	 */
	public static ProgressBar getProgressBar(WMOfferWall activity) {
		return activity.progressBar;
	}

	public static TextView getEmptyView(WMOfferWall activity) {
		return activity.emptyView;
	}
}
