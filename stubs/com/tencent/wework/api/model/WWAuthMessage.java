// Stand-in for the workplace app's SDK: a sign-in request and its response.
package com.tencent.wework.api.model;

import java.util.ArrayList;

public class WWAuthMessage {
    public static class Req extends WWBaseMessage {
        public String sch;
        public String state;
        public ArrayList<String> scopes;

        @Override public int getType() { return 1001; }
    }

    public static class Resp extends WWBaseRespMessage {
        public String code;
        public String state;

        @Override public int getType() { return 2001; }
    }
}
