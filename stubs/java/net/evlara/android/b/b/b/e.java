// Stand-in for the evlara SDK's string helper.
package net.evlara.android.b.b.b;

public class e {
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
