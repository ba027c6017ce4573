// Stand-in for the ad SDK (no ads here): a reward.
package com.qq.e.tg.rewardAD;

public class RewardResult {
    public String transId;
}
