/*
 * Stands in for an HttpsURLConnection, forwarding each overridden call, including the TLS settings
 * and certificate getters, to a wrapped connection while notifying a per-connection
 * ConnectionTracker. connect and getOutputStream record stage 2 before delegating, and response
 * reads such as status, message, headers, content and the input and error streams record stage 4.
 * Only the request output stream comes back wrapped by the tracker; the input and error streams
 * are the delegate's own. setRequestMethod also copies the method onto the tracker, so it must be
 * called on this wrapper for the tracker to see a method other than its default.
 */
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.cert.Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

public class HttpsURLConnectionWrapper extends HttpsURLConnection {
    /**
     * Carries the request and the TLS session; the wrapper keeps no connection state of its own
     * beyond this and the tracker.
     */
    final HttpsURLConnection connection;
    /**
     * One tracker per wrapper, built from the url string passed to the constructor, so stages are
     * kept per connection.
     */
    final ConnectionTracker tracker;

    public HttpsURLConnectionWrapper(String url, HttpsURLConnection connection) {
        // The inherited url field stays null, so getURL and toString must delegate to give a real
        // address.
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
        // Recorded before the delegate connects, so a failed TLS handshake still leaves stage 2
        // recorded.
        this.tracker.recordStage(2, this.connection);
        connection.connect();
    }

    @Override
    public void disconnect() {
        // Closing records no stage.
        connection.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return connection.getAllowUserInteraction();
    }

    @Override
    public String getCipherSuite() {
        // TLS session getters like this one, the certificate getters and the verifier and
        // socket-factory accessors record no stage.
        return connection.getCipherSuite();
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
        // Stage 4 is recorded, but the caller gets the delegate's error stream unwrapped, so
        // error-body reads pass the tracker by.
        return connection.getErrorStream();
    }

    @Override
    public String getHeaderField(int islot) {
        this.tracker.recordStage(4, this.connection);
        return connection.getHeaderField(islot);
    }

    @Override
    public String getHeaderFieldKey(int islot) {
        // Key lookup by index goes straight to the delegate and records no stage.
        return connection.getHeaderFieldKey(islot);
    }

    @Override
    public Map getHeaderFields() {
        this.tracker.recordStage(4, this.connection);
        return connection.getHeaderFields();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return connection.getHostnameVerifier();
    }

    @Override
    public long getIfModifiedSince() {
        return connection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        this.tracker.recordStage(4, this.connection);
        // Returned as the delegate's stream, so response body reads are not seen by the tracker.
        return connection.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return connection.getInstanceFollowRedirects();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return connection.getLocalCertificates();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        this.tracker.recordStage(2, this.connection);
        // Getting the output stream opens the connection implicitly, so stage 2 is recorded here
        // too; the caller writes through the tracker's wrapper around the delegate's stream.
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
        // Every response getter records stage 4 on each call, so a caller reading code, message
        // and headers records it repeatedly.
        return connection.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        this.tracker.recordStage(4, this.connection);
        return connection.getResponseMessage();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return connection.getSSLSocketFactory();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        // Throws SSLPeerUnverifiedException from the delegate when no verified peer is available
        // yet.
        return connection.getServerCertificates();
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
    public void setChunkedStreamingMode(int chunkLength) {
        connection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier newHostnameVerifier) {
        // Verifier and socket factory are set on the delegate only, and take effect there before
        // it connects.
        connection.setHostnameVerifier(newHostnameVerifier);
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
        // Stored on the tracker before the delegate validates it, so a name the delegate rejects
        // with ProtocolException is still kept on the tracker.
        this.tracker.requestMethod = newMethod;
        connection.setRequestMethod(newMethod);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        connection.setSSLSocketFactory(sf);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        connection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        // Shows the delegate's description, which holds the real URL, instead of the wrapper's
        // null one.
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
        // headers up through this method, so they reach the delegate and record stage 4 as well.
        return connection.getHeaderField(key);
    }


}
