// Stand-in for AdColony's reward of a watched video.
package com.adcolony.sdk;

public class AdColonyReward {
}
