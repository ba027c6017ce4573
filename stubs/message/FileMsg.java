// Stand-in for another app's share SDK (assistant app): a message to send, with its prompt and session.
package message;

import com.tencent.yb.opensdk.msg.MsgActionType;
import melvitro.CommunicateCtrl;

public abstract class FileMsg {
    public String prompt = "";
    public MsgActionType actionType = MsgActionType.NONE;
    public String extInfo = "";
    public CommunicateCtrl scene = new CommunicateCtrl();
    public String statisticSource = "";
    public String trid = "";
    public String jsonPrompt = "";

    public abstract int msgType();
}
