// Stand-in for the messaging app's sign-in and share SDK: a message the messaging app asks this app to show.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ShowMessageFromWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public String lang;
        public String country;

        @Override public int getType() { return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX; }
    }

    public static class Resp extends BaseResp {
        @Override public int getType() { return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX; }
    }
}
