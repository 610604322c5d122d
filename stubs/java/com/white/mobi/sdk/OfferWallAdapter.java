// Stand-in for the WhiteMobi SDK's list adapter: one row per offer with title, description and "price currency".
package com.white.mobi.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.white.mobi.sdk.Models.Offer;

import java.util.List;

public class OfferWallAdapter extends BaseAdapter {
	private final Context context;
	private final List<Offer> offers;
	private final String currency;

	public OfferWallAdapter(Context context, List<Offer> offers, String currency) {
		this.context = context;
		this.offers = offers;
		this.currency = currency;
	}

	@Override
	public int getCount() {
		return offers == null ? 0 : offers.size();
	}

	@Override
	public Object getItem(int position) {
		return offers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			for (int i = 0; i < 3; i++) {
				TextView t = new TextView(context);
				t.setTextColor(Color.BLACK);
				row.addView(t);
			}
			((TextView) row.getChildAt(0)).setTypeface(null, Typeface.BOLD);
		}
		Offer offer = offers.get(position);
		((TextView) row.getChildAt(0)).setText(offer.title);
		((TextView) row.getChildAt(1)).setText(offer.description);
		((TextView) row.getChildAt(2)).setText(offer.price + " " + currency);
		return row;
	}
}
