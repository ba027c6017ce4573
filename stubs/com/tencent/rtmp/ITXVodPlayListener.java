// Stand-in for the live-streaming player SDK (a player engine: plain, plays nothing): player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);
    void onNetStatus(TXVodPlayer player, Bundle status);
}
