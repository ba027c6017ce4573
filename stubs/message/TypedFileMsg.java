// Stand-in for another app's share SDK (assistant app): a text message with no file attached.
package message;

public class TypedFileMsg extends FileMsg {
    @Override public int msgType() { return 0; }
}
