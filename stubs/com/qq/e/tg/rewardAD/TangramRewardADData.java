// Stand-in for the ad SDK (no ads here): the data of a reward ad.
package com.qq.e.tg.rewardAD;

public class TangramRewardADData {
    private String adId = "";

    public String getAdId() { return adId; }
}
