/*
 * Wraps an outgoing request entity so that writing it fills a shared RequestRecord with content
 * type, length and optionally body bytes, then reports that record. writeTo asks NetworkCapture
 * whether to capture the body; if so, it sends the write through a CapturingOutputStream whose
 * stream callbacks land on the four handlers here, otherwise it reports first and writes straight
 * through.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class CapturingRequestEntity extends EntityWrapper {
    /**
     * Set once the first writeTo ends or throws an IOException; later writes, such as a resend,
     * skip capture and reporting.
     */
    private boolean completed = false;

    public CapturingRequestEntity(HttpEntity entity, RequestRecord requestRecord) {
        super(entity, requestRecord);
    }

    @Override
    public void onInputError(long size) {
        super.requestRecord.report();
    }

    @Override
    public void onOutputError(long size) {
        super.requestRecord.report();
    }

    @Override
    public void onInputEnd(long size) {
        super.requestRecord.report();
    }

    @Override
    public void onOutputEnd(long size, byte[] content) {
        super.requestRecord.body = content;
        super.requestRecord.report();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        if (completed) {
            wrappedEntity.writeTo(outputStream);
            return;
        }

        try {
            // These defaults reach shouldCaptureBody when the header is absent or the lookup
            // throws; if only getContentLength throws, the record keeps its old values but the
            // local content type is still used.
            String contentType = "";
            long contentLen = 0;
            try {
                Header header = getContentType();
                if (header != null) {
                    contentType = header.getValue();
                }
                contentLen = getContentLength();
                super.requestRecord.contentType = contentType;
                super.requestRecord.contentLength = contentLen;
            } catch (Exception e) {
                // content metadata is optional for reporting
            }

            if (NetworkCapture.shouldCaptureBody(super.requestRecord.method, super.requestRecord.url, contentType, contentLen)) {
                CapturingOutputStream out = new CapturingOutputStream(outputStream);
                out.setListener(this);
                wrappedEntity.writeTo(out);
                // Reported only after the whole write, so the record holds every byte the entity
                // wrote.
                super.requestRecord.body = out.getCaptured().toByteArray();
                completed = true;
                super.requestRecord.report();
            } else {
                completed = true;
                // Here the report goes out before any body is written, and the record has no
                // captured body.
                super.requestRecord.report();
                wrappedEntity.writeTo(outputStream);
            }

        } catch (IOException ex) {
            completed = true;
            throw ex;
        }
    }
}
