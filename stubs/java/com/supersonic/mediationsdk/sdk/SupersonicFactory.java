// Stand-in for Supersonic's factory of the mediation agent.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
    private static final Supersonic AGENT = new Supersonic();

    public static Supersonic getInstance() {
        return AGENT;
    }
}
