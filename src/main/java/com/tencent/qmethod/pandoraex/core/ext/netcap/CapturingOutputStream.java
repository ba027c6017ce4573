/*
 * Copies every byte written to a wrapped stream into an in-memory buffer and keeps a running
 * count, so an optional listener gets the full copy when the stream closes. Each write goes to the
 * wrapped stream first, then to the buffer, then to the count, so a write the wrapped stream
 * rejects leaves both buffer and count unchanged. close() closes the wrapped stream and then
 * reports end with the count and a copy of the buffer, or reports an error with the count if
 * closing throws.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CapturingOutputStream extends OutputStream {

    private final OutputStream wrapped;

    private final ByteArrayOutputStream captured;

    private long bytesWritten = 0;

    private CaptureListener listener = null;

    public CapturingOutputStream(OutputStream out) {
        this.wrapped = out;
        this.captured = new ByteArrayOutputStream();
    }

    private void reportOutputEnd() {
        if (listener != null) {
            listener.onOutputEnd(bytesWritten, captured.toByteArray());
        }
    }

    private void reportOutputError() {
        if (listener != null) {
            listener.onOutputError(bytesWritten);
        }
    }

    /**
     * Returns the live buffer, not a snapshot, so later writes still show up in it.
     */
    public ByteArrayOutputStream getCaptured() {
        return captured;
    }

    @Override
    public void close() throws IOException {
        try {
            this.wrapped.close();
            reportOutputEnd();
        } catch (IOException ex) {
            reportOutputError();
            throw ex;
        }
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }

    @Override
    public void flush() throws IOException {
        this.wrapped.flush();
        this.captured.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.wrapped.write(oneByte);
        this.captured.write(oneByte);
        bytesWritten += 1;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        this.wrapped.write(buffer);
        this.captured.write(buffer);
        bytesWritten += buffer.length;
    }

    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        this.wrapped.write(buffer, offset, len);
        this.captured.write(buffer, offset, len);
        bytesWritten += len;
    }

}
