// Stand-in for Appnext's native ads API (only declared by the app).
package com.appnext.appnextsdk.API;

public class AppnextAPI {
}
