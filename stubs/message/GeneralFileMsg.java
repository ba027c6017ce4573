// Stand-in for another app's share SDK (assistant app): a file message, sent by uri.
package message;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class GeneralFileMsg extends FileMsg {
    public Uri uri;

    @Override public int msgType() { return 1; }

    public List<String> filePaths() {
        List<String> paths = new ArrayList<>();
        if (uri != null) paths.add(uri.toString());
        return paths;
    }
}
