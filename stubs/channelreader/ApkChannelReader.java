// Stand-in for the APK channel library's reader: reads the channel written by ApkChannelWriter.
package channelreader;

import channelcommon.ZipChannelComment;
import java.io.File;
import java.io.IOException;

public final class ApkChannelReader {
    private ApkChannelReader() {
    }

    /** The APK's channel, or null when it has none or cannot be read. */
    public static String readChannelInfo(File apk) {
        try {
            return ZipChannelComment.read(apk);
        } catch (IOException e) {
            return null;
        }
    }
}
