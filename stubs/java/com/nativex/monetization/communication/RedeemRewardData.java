// Stand-in for NativeX's redeemed rewards.
package com.nativex.monetization.communication;

import com.nativex.monetization.business.reward.Reward;

public class RedeemRewardData {
    private final Reward[] rewards;

    public RedeemRewardData(Reward[] rewards) {
        this.rewards = rewards;
    }

    public Reward[] getRewards() {
        return rewards;
    }
}
