// Stand-in for an Appnext native ad (only declared by the app).
package com.appnext.appnextsdk.API;

public class AppnextAd {
}
