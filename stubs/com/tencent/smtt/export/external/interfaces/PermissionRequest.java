// Stand-in for the third-party web kernel: a page's permission request (hands on to android.webkit.PermissionRequest).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public class PermissionRequest {
    private final android.webkit.PermissionRequest request;

    public PermissionRequest(android.webkit.PermissionRequest request) { this.request = request; }

    public Uri getOrigin() { return request.getOrigin(); }
    public String[] getResources() { return request.getResources(); }
    public void grant(String[] resources) { request.grant(resources); }
    public void deny() { request.deny(); }
}
