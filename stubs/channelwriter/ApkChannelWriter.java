// Stand-in for the APK channel library's writer: stores the channel in the APK's zip comment.
package channelwriter;

import channelcommon.ZipChannelComment;
import java.io.File;
import java.io.IOException;

public final class ApkChannelWriter {
    private ApkChannelWriter() {
    }

    public static void writeChannelInfo(File apk, String channel, boolean overwrite) throws IOException {
        ZipChannelComment.write(apk, channel, overwrite);
    }
}
