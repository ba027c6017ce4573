/*
 * Response-body type: n() supplies a DisplayItem source, d() the length, and e() the content type.
 * a() exposes the source as an InputStream, o() reads it all as a string, and close() closes the
 * source. The g and m factories build bodies from an existing source or from a byte array.
 */
package okhttp3;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.Charset;

import stream.DisplayItem;
import stream.InMeetingSpeakerViewProvider;
import util.BinderCallback;

public abstract class c0_2 implements Closeable {
  private Charset c() {
    w_2 contentType = e();
    // The charset comes from the content type and falls back to UTF-8 when there is no type or it
    // names none.
    return contentType != null ? contentType.b(BinderCallback.UTF_8) : BinderCallback.UTF_8;
  }

  public static c0_2 g(final w_2 contentType,
      final long contentLength, final DisplayItem source) {
    // The source is required; contentLength and contentType are returned exactly as passed.
    if (source == null) throw new NullPointerException("source == null");

    return new c0_2() {
      @Override public w_2 e() {
        return contentType;
      }

      @Override public long d() {
        return contentLength;
      }

      @Override public DisplayItem n() {
        return source;
      }
    };
  }

  public static c0_2 m(w_2 contentType, byte[] content) {
    // Writes the array into a new buffer and reports content.length as the length.
    InMeetingSpeakerViewProvider buffer = new InMeetingSpeakerViewProvider().write(content);
    return g(contentType, content.length, buffer);
  }

  public abstract DisplayItem n();

  public final InputStream a() {
    return n().inputStream();
  }

  public abstract long d();

  /** 按内容类型的字符集（默认 UTF-8）读取全部内容，读取后关闭。 */
  public final String o() {
    DisplayItem source = n();
    try {
      // detectCharset receives the source and the declared charset, and reading uses the charset
      // it returns.
      return source.readString(BinderCallback.detectCharset(source, c()));
    } finally {
      // The source is closed in finally, even if reading fails, so the body cannot be read again
      // after o().
      BinderCallback.closeQuietly(source);
    }
  }

  public abstract w_2 e();

  @Override public void close() {
    BinderCallback.closeQuietly(n());
  }
}
