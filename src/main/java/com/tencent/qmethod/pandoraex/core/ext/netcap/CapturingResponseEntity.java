/*
 * Wraps an HttpClient response entity so that consuming its content reports the shared
 * RequestRecord. getContent hands out a counting stream and writeTo tees output through a
 * CapturingOutputStream, both with this as listener.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;

public class CapturingResponseEntity extends EntityWrapper {

    public CapturingResponseEntity(HttpEntity entity, RequestRecord requestRecord) {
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
        // The captured content is not stored, so the report carries whatever body the record
        // already holds.
        super.requestRecord.report();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        CapturingOutputStream out = new CapturingOutputStream(outputStream);
        out.setListener(this);
        wrappedEntity.writeTo(out);
    }
}
