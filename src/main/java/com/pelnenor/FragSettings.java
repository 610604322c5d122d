/*
 * Shows a settings screen with one switch that turns offer alerts on or off. When the view is
 * created, the switch and its label are set from the stored "alert" flag. On each toggle, a
 * listener updates the OneSignal push subscription, the stored flag and the label together, and
 * shows a toast. The first time the activity is created, the action bar gets a title with a back
 * button and a GlobalData is built.
 */
package com.pelnenor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsavia.GlobalData;
import com.onesignal.OneSignal;

public class FragSettings extends Fragment {


    private View view = null;
    private boolean mAlreadyLoaded = false;
    public static final String TAG_RESULT = "RESULT";
    public static final String TAG_MESSAGE = "Message";
    public static final String TAG_DATA = "Data";
    private Boolean alertStatus;

    private SwitchCompat onOffSwitch;

    private TextView sensorText;


    public Context aiContext;

    private GlobalData globalData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout is kept in the field, so a later onCreateView call reuses it instead
        // of inflating it again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        // The listener and the cast in onActivityCreated use this context, so the fragment must be
        // attached to an ActivityMainWallet.
        aiContext = getContext();

        sensorText = (TextView) view.findViewById(R.id.roboto_app_sensor);

        onOffSwitch = (SwitchCompat) view.findViewById(R.id.on_off_switch);


        // The switch starts from "alert" in FREEPAISAFPC, the key the listener writes, and alerts
        // show as on when that key is absent.
        alertStatus = aiContext.getSharedPreferences("FREEPAISAFPC", Context.MODE_PRIVATE).getBoolean("alert", true);
        if(alertStatus) {
            onOffSwitch.setChecked(true);
            sensorText.setText("Disable Offer Alerts");//Set on if true
        } else {
                onOffSwitch.setChecked(false);
                sensorText.setText("Enable Offer Alerts");
        }


        onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each branch writes the same key that onCreateView reads, so the switch shows its
                // last state the next time the screen opens.
                if (isChecked) {
                    onOffSwitch.setChecked(true);
                    OneSignal.setSubscription(true);
                    aiContext.getSharedPreferences("FREEPAISAFPC",Context.MODE_PRIVATE).edit().putBoolean("alert", true).apply();
                    sensorText.setText("Disable Offer Alerts");
                    Toast.makeText(aiContext, "Alerts Enabled", Toast.LENGTH_SHORT).show();

                } else {
                    OneSignal.setSubscription(false);
                    onOffSwitch.setChecked(false);
                     //Set off if false
                    aiContext.getSharedPreferences("FREEPAISAFPC",Context.MODE_PRIVATE).edit().putBoolean("alert", false).apply();
                    sensorText.setText("Enable Offer Alerts");
                    Toast.makeText(aiContext, "Alerts Disabled", Toast.LENGTH_SHORT).show();


                }


            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on a fresh start, not after a state restore, and only once per instance, so
        // the action bar and GlobalData are set up one time.
        if (savedInstanceState == null && !mAlreadyLoaded) {
            mAlreadyLoaded = true;
            view = getView();
            ((ActivityMainWallet) aiContext).customizeActionBarWithBack(getResources().getString(R.string.title_screen_edit_profile));
            globalData = new GlobalData(aiContext);


        }
    }



}
