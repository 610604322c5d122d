/*
 * Listens for package added and removed broadcasts and checks each package name against the
 * pending installs kept in SQLiteHandler. For matching packages, it triggers install or removal
 * reporting through BigWalletSdk. Broadcasts flagged as replacing are dropped first, so an app
 * update is never reported as an uninstall followed by a reinstall.
 */
package com.calnorex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calnorex.BigWalletSdk;

public class BootReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        String [] packageSplit;
        // An app update arrives as a removal and an add, both flagged as replacing; the app stays
        // installed, so neither is reported.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return;
        if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
            String program_package = intent.getDataString();
            // The data string has the form "package:com.example.game", so splitting on ":" places
            // the package name at index 1.
            packageSplit = program_package.split(":");
            if (BigWalletSdk.isNewBWInstall(packageSplit[1],context)) {
                Log.i("BW Package:", packageSplit[1]);
                BigWalletSdk.initiateInstallReporting(packageSplit[1], context);
            } else
                Log.i("NON BW Package:", packageSplit[1]);

            Log.i("Installed:", program_package+"package name of the program");

        }
        if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
            String program_package = intent.getDataString();
            packageSplit = program_package.split(":");
            // Only packages still marked "pending" are reported on removal. An offer that was
            // already credited is logged as a non-offer package.
            if (BigWalletSdk.isNewBWInstall(packageSplit[1],context)) {
                Log.i("BW Package:", packageSplit[1]);
                BigWalletSdk.initiateRemoveReporting(packageSplit[1], context);
            } else
                Log.i("NON BW Package:", packageSplit[1]);
            Log.i("Uninstalled:", packageSplit[1]);

        }

    }
}
