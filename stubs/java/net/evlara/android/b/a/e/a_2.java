// Stand-in for the evlara SDK's result code (a_2: a class "a" would clash with package b.a.e.a).
package net.evlara.android.b.a.e;

public enum a_2 {
    Success
}
