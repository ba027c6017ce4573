package com.tencent.qmethod.pandoraex.core.ext.netcap;

/**
 * Callbacks for a counting or capturing stream. Listeners in this package turn each one into a
 * report on the shared request record. A stream may call the end callback more than once, so
 * implementations should tolerate repeats.
 */
public interface CaptureListener {

    /**
     * This is called when encountering an error while consuming the input stream.
     *
     * @param size the number of bytes successfully read from the input stream before the
     *             error occurred.
     */
    void onInputError(long size);

    /**
     * This is called when encountering an error while writing to the output stream.
     *
     * @param size the number of bytes successfully written to the output stream before the
     *             error occurred.
     */
    void onOutputError(long size);

    /**
     * This is called when the <code>inputStream</code> has been fully consumed.
     *
     * @param size the number of bytes read from the stream
     */
    void onInputEnd(long size);

    /**
     * This is called after the <code>outputStream</code> has finished.
     *
     * @param size    the number of bytes written to the stream.
     * @param content the actual content written to the output stream.
     */
    void onOutputEnd(long size, byte[] content);

}
