// Stand-in for the workplace app's SDK: a contact pick request and its response.
package com.tencent.wework.api.model;

import java.util.ArrayList;
import java.util.List;

public class WWSelectUserDialTicket {
    public static class Req extends WWBaseMessage {
        public String loginOpenUserid;
        public ArrayList<String> selectedOpenUserIds;
        public String meetingId;

        @Override public int getType() { return 1008; }
    }

    public static class Resp extends WWBaseRespMessage {
        public List<String> openUserIdList = new ArrayList<>();
        public String selectedTicket = "";

        @Override public int getType() { return 2008; }
    }
}
