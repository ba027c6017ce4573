// Stand-in for the ad SDK (no ads here): loads a reward video. There is no ad here: loadAd reports "no ad".
package de;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class RewardAdLoader {
    public static final int ERROR_NO_AD = 5004;

    private RewardAdListener listener;

    public RewardAdLoader(Context context, String posId, LoadAdParams params) {}

    public void setListener(RewardAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onError(new AdError(ERROR_NO_AD, "no ad"));
    }
}
