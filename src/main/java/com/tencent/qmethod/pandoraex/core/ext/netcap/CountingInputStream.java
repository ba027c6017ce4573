/*
 * Counts the bytes a wrapped input stream delivers and notifies an optional listener when the
 * stream ends or fails. A read returning -1 reports end, and close() reports end again after
 * closing the wrapped stream, so one stream can report end twice. An IOException from read, skip
 * or close reports an error with the count so far and is then rethrown. mark and reset reach the
 * wrapped stream only when it supports marks.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.InputStream;

/**
 * {@link InputStream} that counts the number of bytes read.
 */
public class CountingInputStream extends InputStream {

    private final InputStream wrapped;

    /**
     * Total bytes returned by reads and skips. A reset does not lower it, so bytes read again
     * after mark and reset are counted again: mark, read 10, reset, read 10 gives 20.
     */
    private long bytesRead = 0;

    private CaptureListener listener = null;

    public CountingInputStream(InputStream in) {
        this.wrapped = in;
    }

    private void reportInputEnd() {
        if (listener != null) {
            listener.onInputEnd(bytesRead);
        }
    }

    private void reportInputError() {
        if (listener != null) {
            listener.onInputError(bytesRead);
        }
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        try {
            this.wrapped.close();
            reportInputEnd();
        } catch (IOException ex) {
            reportInputError();
            throw ex;
        }
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }

    @Override
    public void mark(int readlimit) {
        if (!this.markSupported()) {
            return;
        }
        this.wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int result = this.wrapped.read();
            if (result >= 0) {
                this.bytesRead += 1;
            } else {
                reportInputEnd();
            }
            return result;
        } catch (IOException ex) {
            reportInputError();
            throw ex;
        }
    }

    /**
     * Without mark support this returns silently, where InputStream.reset would throw.
     */
    @Override
    public void reset() throws IOException {
        if (!this.markSupported()) {
            return;
        }
        this.wrapped.reset();
    }

    /**
     * Adds whatever the wrapped skip returns; reaching the end by skipping does not report end.
     */
    @Override
    public long skip(long n) throws IOException {
        try {
            long result = this.wrapped.skip(n);
            this.bytesRead += result;
            return result;
        } catch (IOException ex) {
            reportInputError();
            throw ex;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            // An empty array gives 0, which adds nothing to the count and does not signal end.
            int result = this.wrapped.read(b, 0, b.length);
            if (result >= 0) {
                this.bytesRead += result;
            } else {
                reportInputEnd();
            }
            return result;
        } catch (IOException ex) {
            reportInputError();
            throw ex;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            int result = this.wrapped.read(b, off, len);
            if (result >= 0) {
                this.bytesRead += result;
            } else {
                reportInputEnd();
            }
            return result;
        } catch (IOException ex) {
            reportInputError();
            throw ex;
        }
    }

}
