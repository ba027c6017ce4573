// Stand-in for another app's share SDK (assistant app): the session a shared message goes to.
package melvitro;

public class CommunicateCtrl {
    public String intentId = "";
    public String openSessionId = "";
    public String sessionToken = "";
    public String sessionExt = "";
    public int sceneType;
}
