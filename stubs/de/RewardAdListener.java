// Stand-in for the ad SDK (no ads here): the reward-video loader's listener.
package de;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.rewardAD.RewardResult;
import com.qq.e.tg.rewardAD.TangramRewardADData;

public interface RewardAdListener {
    void onADLoad();
    void onADCached();
    void onADPlay(TangramRewardADData adData);
    void onBeforeShowAd();
    void onADShow();
    void onADExpose();
    void onReward();
    void onReward(RewardResult result);
    void onADClick(int clickTime);
    void onADClose(int closeTime);
    void onADComplete();
    void onError(AdError adError);
    void onLoadTimeOut();
}
