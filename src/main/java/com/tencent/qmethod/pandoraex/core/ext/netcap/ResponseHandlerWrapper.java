/*
 * Wraps an HttpClient ResponseHandler. A response that has an entity but no Content-Length header
 * gets that entity replaced by a CapturingResponseEntity before the delegate sees it. When the
 * header is present, its first value is only parsed and the entity is left alone. The delegate's
 * result is returned unchanged.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class ResponseHandlerWrapper implements ResponseHandler {
    private final ResponseHandler delegate;
    private final RequestRecord requestRecord;

    private ResponseHandlerWrapper(ResponseHandler delegate, RequestRecord requestRecord) {
        this.delegate = delegate;
        this.requestRecord = requestRecord;
    }

    public static ResponseHandler wrap(ResponseHandler delegate, RequestRecord requestRecord) {
        return new ResponseHandlerWrapper(delegate, requestRecord);
    }

    public Object handleResponse(HttpResponse httpResponse) throws IOException {
        Header[] headers = httpResponse.getHeaders("Content-Length");
        if (headers != null && headers.length > 0) {
            try {
                // The parsed value is discarded; a malformed one only prints a stack trace.
                Long.parseLong(headers[0].getValue());
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (httpResponse.getEntity() != null) {
            httpResponse.setEntity(new CapturingResponseEntity(httpResponse.getEntity(), requestRecord));
        }
        return delegate.handleResponse(httpResponse);
    }
}
