// Stand-in for Vungle's ad settings.
package com.vungle.publisher;

/**
 * Keeps settings that playAd ignores in this stub, unlike Vungle, which applies sound and
 * incentivized settings when playing.
 */
public class AdConfig {
    private boolean incentivized;
    private boolean soundEnabled;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
