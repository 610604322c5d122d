/*
 * Serializable row model for one tracked offer install, filled column by column by
 * SQLiteHandler.getInstall and written by addInstall. BigWalletSdk reads the offer id, name, app
 * id, user id and credits from it to report installs and removals.
 */
package com.calnorex.app;

import java.io.Serializable;

public class InstallModel implements Serializable {
    private int id;
    private String installPackage;
    /**
     * Holds the "pending" or "credited" status string that SQLiteHandler matches and updates.
     */
    private String installStatus;
    private int offerID;
    private String installName;
    private String userID;
    private String appID;
    /**
     * Read from and written to the table's credits column, and sent with both install and removal
     * reports.
     */
    private int installCredits;

    // Empty constructor
    public InstallModel(){

    }
    // constructor
    public InstallModel(int id, String package1, String status){
        // This constructor sets only the id, package and status, leaving the int fields at 0 and
        // the other strings null until their setters are called.
        this.id = id;
        this.installPackage = package1;
        this.installStatus = status;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstallPackage() {
        return installPackage;
    }

    public void setInstallPackage(String installPackage) {
        this.installPackage = installPackage;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }

    public int getOfferID() {
        return offerID;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public String getInstallName() {
        return installName;
    }

    public void setInstallName(String installName) {
        this.installName = installName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public int getInstallCredits() {
        return installCredits;
    }

    public void setInstallCredits(int installCredits) {
        this.installCredits = installCredits;
    }


}
