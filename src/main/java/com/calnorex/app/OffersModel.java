/*
 * Serializable data holder for one offer wall entry, combining display text, the icon address, the
 * offer type and credit values. AdapterOffers binds it to a row: it shows the title, picks the
 * description according to the offer type, shows offerCredit1 with a leading "+", and loads the
 * icon with Picasso.
 */
package com.calnorex.app;

import java.io.Serializable;

/*
 Setters and getters for the offerwall items
 */
public class OffersModel implements Serializable {
    private int offerId;
    private String offerTitle;
    private String offerDescription;
    private String offerIconURL;
    private String offerURL;
    private String offerPackage;
    /**
     * AdapterOffers upper-cases this with Locale.ROOT and matches it against INSTALL, AFF, SEARCH,
     * SHARE, VISIT, IOS and WEB. Only INSTALL and AFF display offerDescription; any other value
     * gets fixed text or an empty description.
     */
    private String offerType;
    private int offerInstallsR;
    private int offerInstallsD;
    private String offerDuration;
    /**
     * This is the credit value displayed in the list; for example, 50 appears as "+50".
     */
    private int offerCredit1;
    private int offerCredit2;

    // constructor
    public OffersModel(int offerId, String offerTitle, String offerDescription, String offerIconURL, String offerType, String offerPackage, int offerCredit1, int offerCredit2, String offerDuration, int offerInstallsR, int offerInstallsD){
        // The constructor parameters run in a different order from the fields, with type before
        // package and credits before duration and install counts, so callers have to follow the
        // parameter list. offerURL is not a parameter and stays null until setOfferURL is called.
        this.offerId = offerId;
        this.offerTitle = offerTitle;
        this.offerDescription = offerDescription;
        this.offerIconURL = offerIconURL;
        this.offerType = offerType;
        this.offerPackage = offerPackage;
        this.offerCredit1 = offerCredit1;
        this.offerCredit2 = offerCredit2;
        this.offerDuration = offerDuration;
        this.offerInstallsR = offerInstallsR;
        this.offerInstallsD = offerInstallsD;

    }

    // Empty constructor
    public OffersModel(){

    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public String getOfferIconURL() {
        return offerIconURL;
    }

    public void setOfferIconURL(String offerIconURL) {
        this.offerIconURL = offerIconURL;
    }

    public String getOfferPackage() {
        return offerPackage;
    }

    public void setOfferPackage(String offerPackage) {
        this.offerPackage = offerPackage;
    }

    public int getOfferCredit1() {
        return offerCredit1;
    }

    public void setOfferCredit1(int offerCredit1) {
        this.offerCredit1 = offerCredit1;
    }

    public int getOfferCredit2() {
        return offerCredit2;
    }

    public void setOfferCredit2(int offerCredit2) {
        this.offerCredit2 = offerCredit2;
    }

    public String getOfferDuration() {
        return offerDuration;
    }

    public void setOfferDuration(String offerDuration) {
        this.offerDuration = offerDuration;
    }

    public int getOfferInstallsR() {
        return offerInstallsR;
    }

    public void setOfferInstallsR(int offerInstallsR) {
        this.offerInstallsR = offerInstallsR;
    }

    public int getOfferInstallsD() {
        return offerInstallsD;
    }

    public void setOfferInstallsD(int offerInstallsD) {
        this.offerInstallsD = offerInstallsD;
    }

    public String getOfferURL() {
        return offerURL;
    }

    public void setOfferURL(String offerURL) {
        this.offerURL = offerURL;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }
}
