// Stand-in for the evlara SDK's hidden texts: left empty.
package net.evlara.android.b.a.h;

public class a {
    public static String x() {
        return "";
    }

    public static String w() {
        return "";
    }
}
