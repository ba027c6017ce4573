/*
 * Base for HttpClient entity wrappers. It forwards entity metadata to the wrapped entity and acts
 * as the CaptureListener for the content it hands out. Subclasses supply writeTo and the four
 * callbacks, which report the shared RequestRecord.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * 包装请求/响应实体并上报抓取结果
 */
public abstract class EntityWrapper implements HttpEntity, CaptureListener {
    protected final HttpEntity wrappedEntity;

    /**
     * Shared with whoever created the wrapper; subclasses update it and report it.
     */
    protected RequestRecord requestRecord;

    public EntityWrapper(HttpEntity entity, RequestRecord requestRecord) {
        this.wrappedEntity = entity;
        this.requestRecord = requestRecord;
    }

    public void consumeContent() throws IOException {
        wrappedEntity.consumeContent();
    }

    /**
     * Each call wraps a fresh stream from the wrapped entity, so reading a repeatable entity twice
     * yields two sets of callbacks.
     */
    public InputStream getContent() throws IOException {
        CountingInputStream ret;

        ret = new CountingInputStream(wrappedEntity.getContent());
        ret.setListener(this);

        return ret;
    }

    public Header getContentEncoding() {
        return wrappedEntity.getContentEncoding();
    }

    public long getContentLength() {
        return wrappedEntity.getContentLength();
    }

    public Header getContentType() {
        return wrappedEntity.getContentType();
    }

    public boolean isChunked() {
        return wrappedEntity.isChunked();
    }

    public boolean isRepeatable() {
        return wrappedEntity.isRepeatable();
    }

    public boolean isStreaming() {
        return wrappedEntity.isStreaming();
    }

}
