// Stand-in for the evlara SDK's web container parameters (none are used here).
package net.evlara.android.b.a.e.a.b;

public class h {
}
