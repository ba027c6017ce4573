// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPOnInfoParam).
package com.tencent.thumbplayer.api.common;

public class TPOnInfoParam {
    public long lParam1;
    public long lParam2;
    public String strParam1;
    public Object objParam;
}
