// Stand-in for the APK channel library's shared layout: the channel text is kept in the zip
// comment of the APK as UTF-8 bytes, then their length (2 bytes, little endian), then MAGIC.
package channelcommon;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ZipChannelComment {
    static final byte[] MAGIC = "WMCH".getBytes(StandardCharsets.US_ASCII);
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private ZipChannelComment() {
    }

    /** Offset of the end-of-central-directory record, or -1 when the file is no zip. */
    public static long findEocd(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        long last = Math.max(0, length - EOCD_SIZE - 0xFFFF);
        for (long pos = length - EOCD_SIZE; pos >= last; pos--) {
            raf.seek(pos);
            if (Integer.reverseBytes(raf.readInt()) == EOCD_SIGNATURE) {
                raf.seek(pos + 20);
                int commentLength = Short.toUnsignedInt(Short.reverseBytes(raf.readShort()));
                if (pos + EOCD_SIZE + commentLength == length) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /** The channel kept in the zip comment, or null when there is none. */
    public static String read(File apk) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(raf);
            if (eocd < 0) {
                return null;
            }
            byte[] comment = new byte[(int) (raf.length() - eocd - EOCD_SIZE)];
            raf.seek(eocd + EOCD_SIZE);
            raf.readFully(comment);
            int end = comment.length - MAGIC.length;
            if (end < 2) {
                return null;
            }
            for (int i = 0; i < MAGIC.length; i++) {
                if (comment[end + i] != MAGIC[i]) {
                    return null;
                }
            }
            int size = (comment[end - 2] & 0xFF) | ((comment[end - 1] & 0xFF) << 8);
            if (size > end - 2) {
                return null;
            }
            return new String(comment, end - 2 - size, size, StandardCharsets.UTF_8);
        }
    }

    /** Replaces the zip comment with the channel; an existing channel is kept unless overwrite. */
    public static void write(File apk, String channel, boolean overwrite) throws IOException {
        if (!overwrite && read(apk) != null) {
            return;
        }
        byte[] text = channel.getBytes(StandardCharsets.UTF_8);
        int commentLength = text.length + 2 + MAGIC.length;
        if (commentLength > 0xFFFF) {
            throw new IOException("channel too long");
        }
        try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
            long eocd = findEocd(raf);
            if (eocd < 0) {
                throw new IOException("not a zip file: " + apk);
            }
            raf.seek(eocd + 20);
            raf.writeShort(Short.reverseBytes((short) commentLength));
            raf.write(text);
            raf.write(text.length & 0xFF);
            raf.write((text.length >> 8) & 0xFF);
            raf.write(MAGIC);
            raf.setLength(eocd + EOCD_SIZE + commentLength);
        }
    }
}
