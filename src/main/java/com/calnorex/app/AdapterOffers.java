package com.calnorex.app;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnenor.R;
import com.material.RobotoTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A Custom Adapter class for the RecyclerView
 */
public class AdapterOffers extends RecyclerView.Adapter<AdapterOffers.MyViewHolder> {
    /**
     * Held by reference; after the caller changes this list, the adapter must be notified.
     */
    ArrayList<OffersModel> data;
    Context context;

    public AdapterOffers(Context context, ArrayList<OffersModel> arraylist) {
        this.context = context;
        data = arraylist;
    }

    // This method creates views for the RecyclerView by inflating the layout
    // into the viewholders which helps in providing the view to be displayed
    @Override
    public AdapterOffers.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passes false so that RecyclerView, not the inflater, attaches the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bigwallet_item, parent, false);


        return new AdapterOffers.MyViewHolder(itemView);
    }

    // This method is given a viewholder that corresponds to a particular position in the RecyclerView
    // so that you can change the view's contents
    @Override
    public void onBindViewHolder(AdapterOffers.MyViewHolder holder, int position) {
        // Get the Data Model for this position
        OffersModel resultp = data.get(position);
        holder.bw_title.setText(resultp.getOfferTitle());
        // offerType must not be null. Matching ignores case, so "install" and "INSTALL" both take
        // the first branch.
        switch (resultp.getOfferType().toUpperCase(Locale.ROOT)){
            case "INSTALL":
                holder.bw_description.setText(resultp.getOfferDescription());
                break;
            case "AFF":
                holder.bw_description.setText(resultp.getOfferDescription());
                break;
            case "SEARCH":
                holder.bw_description.setText("Search and Install");
                break;
            case "SHARE":
                holder.bw_description.setText("Share and Earn");
                break;
            case "VISIT":
                holder.bw_description.setText("Visit and Browse");
                break;
            case "IOS":
                holder.bw_description.setText("Share iOS and Earn");
                break;
            case "WEB":
                holder.bw_description.setText("Desktop Offer");
                break;
            // Unknown types show no description, also on a recycled row.
            default:
                holder.bw_description.setText("");
                break;
        }

        // Shows only the first credit value with a plus sign, e.g. 50 shows as "+50".
        holder.bw_credits.setText("+"+String.valueOf(resultp.getOfferCredit1()));
        // A failed icon load shows the placeholder image.
        Picasso.with(context)
                .load(resultp.getOfferIconURL())
                .error(R.drawable.placeholder)
                .into(holder.bw_icon);

    }

    // This method returns the number of items present in the list
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RobotoTextView bw_title;
        public TextView bw_description;
        public LinearLayout bw_wrapper;
        public TextView bw_credits;
        public ImageView bw_icon;

        public MyViewHolder(View view) {
            super(view);

            // The item layout must contain these ids with these view types, or the casts throw.
            this.bw_title = (RobotoTextView) view.findViewById(R.id.title);
            this.bw_description = (TextView) view.findViewById(R.id.description);
            this.bw_icon = (ImageView) view.findViewById(R.id.icon);
            this.bw_credits = (TextView) view.findViewById(R.id.credits);
            this.bw_wrapper = (LinearLayout) view.findViewById(R.id.wrapper);


        }
    }
}
