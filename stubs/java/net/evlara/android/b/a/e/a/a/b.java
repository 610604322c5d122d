// Stand-in for the evlara SDK's web container delegate (nothing is called on it here).
package net.evlara.android.b.a.e.a.a;

public interface b {
}
