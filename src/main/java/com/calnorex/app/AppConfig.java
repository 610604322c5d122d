/*
 * Holds the server endpoints; FETCH_API_KEY is a prefix, and BigWalletSdk.getAPIKey appends the
 * publisher id to it.
 */
package com.calnorex.app;

public class AppConfig {
    // Server User specific Info
    public static String OFFERS_BY_COUNTRY = "https://offers-server.example/bigwallet/v1/offers/";
    public static String FETCH_API_KEY = "https://offers-server.example/bigwallet/v1/fetchapisecret/";
    public static String REPORT_INSTALLATION = "https://offers-server.example/bigwallet/v1/install/add";
    public static String REPORT_UNINSTALLATION = "https://offers-server.example/bigwallet/v1/install/remove";

}
