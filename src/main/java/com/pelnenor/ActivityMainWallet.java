/*
 * Hosts every wallet screen in one content frame. onCreate initialises BigWalletSdk with ids from
 * string resources, then on a fresh start adds FragEarnCredits as the root screen. Other screens
 * are pushed by switchContent, and Back or the up arrow pops them. customizeActionBarWithBack sets
 * a title and shows the up arrow, and the back-stack listener undoes both once the stack is empty
 * again.
 */
package com.pelnenor;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.calnorex.BigWalletSdk;
import com.ralsavia.FragmentTAG;

public class ActivityMainWallet extends AppCompatActivity {

    private static final int MENU_SETTINGS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wallet);
        BigWalletSdk.initialize(this, getString(R.string.bigwallet_pub_id), getString(R.string.bigwallet_app_id));

        // Back at the earn-coins screen the action bar shows the app name and no back arrow.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().setTitle(R.string.app_name);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });

        // Only on a first start: after recreation the fragment manager restores the root itself,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new FragEarnCredits(), FragmentTAG.FragEARNCREDIT)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FragEarnCredits.onUpdateView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.title_screen_edit_profile);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow shows only after customizeActionBarWithBack; popping goes back one
            // screen, and the listener restores the title when none are left.
            case android.R.id.home:
                getSupportFragmentManager().popBackStack();
                return true;
            case MENU_SETTINGS:
                switchContent(new FragSettings(), FragmentTAG.FragSettings);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pushing the replace under name means Back restores whatever the frame held before, e.g. the
     * earn screen under FragSettings.
     */
    public void switchContent(Fragment fragment, String name) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, name)
                .addToBackStack(name)
                .commit();
    }

    public void customizeActionBarWithBack(String title) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
