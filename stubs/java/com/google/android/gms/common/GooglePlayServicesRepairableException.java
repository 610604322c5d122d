// Stand-in for Play services' "needs repair" error.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
