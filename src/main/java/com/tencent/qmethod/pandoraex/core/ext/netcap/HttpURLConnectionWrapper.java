/*
 * Stands in for an HttpURLConnection, forwarding each overridden call to a wrapped connection and
 * notifying a per-connection ConnectionTracker along the way. Calls that open or send the request
 * (connect, getOutputStream) record stage 2 before delegating, and calls that read the response
 * (status, message, headers, content, streams) record stage 4. The request output stream and the
 * error stream are handed back wrapped by the tracker, while getInputStream returns the delegate's
 * stream as is. Every overridden setter changes only the delegate, so its settings are what the
 * request uses.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.Map;

public class HttpURLConnectionWrapper extends HttpURLConnection {
    /**
     * Does all the real I/O; the wrapper keeps no connection state of its own beyond this and the
     * tracker.
     */
    final HttpURLConnection connection;
    /**
     * Built per wrapper from the url string given to the constructor, so each wrapped connection
     * records its own stages.
     */
    final ConnectionTracker tracker;

    public HttpURLConnectionWrapper(String url, HttpURLConnection connection) {
        // A null URL leaves the inherited url field empty, which is why getURL and toString
        // delegate rather than use the superclass.
        super(null);

        this.connection = connection;
        this.tracker = new ConnectionTracker(url);
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        connection.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException {
        // Stage 2 is recorded before the delegate connects, so it is recorded even when connect
        // then throws.
        this.tracker.recordStage(2, this.connection);
        connection.connect();
    }

    @Override
    public void disconnect() {
        // Closing records no stage with the tracker.
        connection.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return connection.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return connection.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        this.tracker.recordStage(4, this.connection);
        return connection.getContent();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return connection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return connection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return connection.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        this.tracker.recordStage(4, this.connection);
        // Stage 4 is recorded first, then the tracker wraps the delegate's error stream, so reads
        // of an error body go through the tracker.
        return this.tracker.wrapErrorStream(this.connection);
    }

    @Override
    public String getHeaderField(int islot) {
        this.tracker.recordStage(4, this.connection);
        return connection.getHeaderField(islot);
    }

    @Override
    public String getHeaderFieldKey(int islot) {
        this.tracker.recordStage(4, this.connection);
        return connection.getHeaderFieldKey(islot);
    }

    @Override
    public Map getHeaderFields() {
        this.tracker.recordStage(4, this.connection);
        return connection.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return connection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        this.tracker.recordStage(4, this.connection);
        // Returned unwrapped, so reads of a successful response body pass the tracker by.
        return connection.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return connection.getInstanceFollowRedirects();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Also covers callers that never call connect, since requesting the output stream opens
        // the connection implicitly.
        this.tracker.recordStage(2, this.connection);
        // The caller writes the request body into the tracker's wrapper around the delegate's
        // output stream.
        return this.tracker.wrapOutputStream(this.connection);
    }

    @Override
    public Permission getPermission() throws IOException {
        return connection.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return connection.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        // The method is read from and set on the delegate only; the tracker is not told about it.
        return connection.getRequestMethod();
    }

    @Override
    public Map getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return connection.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        this.tracker.recordStage(4, this.connection);
        // Each response getter records stage 4 on every call, so reading code, message and headers
        // in turn records it several times.
        return connection.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        this.tracker.recordStage(4, this.connection);
        return connection.getResponseMessage();
    }

    @Override
    public URL getURL() {
        return connection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return connection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        connection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        connection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        connection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        connection.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        connection.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        connection.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean newValue) {
        connection.setInstanceFollowRedirects(newValue);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        connection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String newMethod) throws ProtocolException {
        connection.setRequestMethod(newMethod);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        connection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        // Shows the delegate's description, whose URL is set, rather than the wrapper's null one.
        return connection.toString();
    }

    @Override
    public boolean usingProxy() {
        return connection.usingProxy();
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        this.tracker.recordStage(4, this.connection);
        return connection.getContent(types);
    }

    @Override
    public String getHeaderField(String key) {
        this.tracker.recordStage(4, this.connection);
        // Inherited helpers such as getContentType, getContentLength and getHeaderFieldDate look
        // headers up through this method, so they also reach the delegate and record stage 4.
        return connection.getHeaderField(key);
    }
}
