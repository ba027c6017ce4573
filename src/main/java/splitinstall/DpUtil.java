package splitinstall;

import com.tencent.wemeet.sdk.util.log.LogTag;

/**
 * Holds the logger of the split install package; its lines go to the app log at info level on
 * the default tag.
 */
final class DpUtil {

    static final DpUtil logger = new DpUtil();

    private DpUtil() {
    }

    void log(String msg) {
        LogTag.Companion.getDEFAULT().info(msg, null);
    }
}
