/*
 * Request-body type: a() gives the byte length, b() the content type, and f() writes the body to a
 * DpUtil sink. The static factories turn a string or a byte range into an anonymous subclass that
 * writes those bytes.
 */
package okhttp3;

import java.nio.charset.Charset;

import stream.DpUtil;
import util.BinderCallback;

public abstract class a0_2 {
    /** 未指定字符集时按 UTF-8 编码，并在类型中补上 charset。 */
    public static a0_2 c(w_2 contentType, String content) {
        Charset charset = BinderCallback.UTF_8;
        // A null content type stays null and the string is encoded as UTF-8.
        if (contentType != null) {
            charset = contentType.a();
            if (charset == null) {
                charset = BinderCallback.UTF_8;
                // When the type names no charset, the type is rewritten to declare utf-8 so the
                // declared type matches the bytes produced below.
                contentType = w_2.d(contentType + "; charset=utf-8");
            }
        }
        // content must be non-null.
        byte[] bytes = content.getBytes(charset);
        return d(contentType, bytes);
    }

    /**
     * 반환값은 {@code content}를 복사하지 않음. 바이트가 수정되면 결과가 예기치 않을 수 있음.
     */
    public static a0_2 d(final w_2 contentType, final byte[] content) {
        return e(contentType, content, 0, content.length);
    }

    /**
     * 반환값은 {@code content}를 복사하지 않음. 바이트가 수정되면 결과가 예기치 않을 수 있음.
     */
    public static a0_2 e(final w_2 contentType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) throw new NullPointerException("content == null");
        // The range is checked against the array before it is captured, so the body never writes
        // out of bounds.
        BinderCallback.checkOffsetAndCount(content.length, offset, byteCount);
        return new a0_2() {
            @Override public w_2 b() {
                return contentType;
            }
            @Override public long a() {
                // The length is byteCount, not content.length; for example, a 10-byte array with
                // offset 2 and count 5 reports 5 and writes bytes 2 through 6.
                return byteCount;
            }

            @Override public void f(DpUtil sink) {
                sink.write(content, offset, byteCount);
            }
        };
    }

    public abstract long a();

    public abstract w_2 b();

    public abstract void f(DpUtil sink) ;
}
