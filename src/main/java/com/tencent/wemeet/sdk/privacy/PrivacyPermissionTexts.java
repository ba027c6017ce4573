/*
 * Builds a nested Variant map once per instance, mapping permission keys to localized title and
 * content strings read from the application's resources. Each inner map has a "title" and a
 * "content" entry, and most content strings take the app name as their only format argument. The
 * strings are resolved in the constructor, so they reflect the resources and locale at
 * construction time, not later changes.
 */
package com.tencent.wemeet.sdk.privacy;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.Variant;

import kotlin.TuplesKt;

public final class PrivacyPermissionTexts {
    /**
     * Outer keys are permission identifiers such as "camera" or "storage", and each value is an
     * inner map of display strings; the shown code assigns it only in the constructor.
     */
    private Variant.Map permissionDescriptions;

    public PrivacyPermissionTexts() {
        // ofMap builds a Variant map from the key-value pairs made by TuplesKt.to, so each inner
        // ofMap call becomes one permission's entry.
        Variant.CREATOR creator = Variant.CREATOR;
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // Every string is read through AppGlobals' application, so construction must happen after
        // that application is available. Some texts are shared: "bluetooth_connect" and
        // "nearby_devices" use the same bluetooth title and description, and both location keys
        // use the same location strings, so editing one resource changes both entries.
        // "read_phone_state" and the bluetooth description take no app-name argument.
        // "read_media_images" has an extra "content_v34" entry, whose alternative text is also the
        // plain content of "read_media_visual_user_selected".
        this.permissionDescriptions = creator.ofMap(TuplesKt.to("call_phone", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_phone_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_phone_desc, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("read_phone_state", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_read_phone_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_read_phone_desc)))), TuplesKt.to("calendar", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_calendar_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_calendar_desc, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("storage", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_storage_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_storage_desc, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("audio", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_audio_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_audio_desc, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("camera", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_camera_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_camera_desc, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("bluetooth_connect", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_bluetooth_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_bluetooth_desc)))), TuplesKt.to("nearby_devices", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_bluetooth_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_bluetooth_desc)))), TuplesKt.to("access_coarse_location", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_location_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_location_desc_toast, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("access_fine_location", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_location_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_location_desc_toast, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("read_contacts", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_read_contacts_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_read_contacts_desc, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("post_notifications", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_notifications_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_notifications_desc_toast, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("read_media_images", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_read_images_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_read_images_desc_toast, new Object[]{appGlobals.getAppName()})), TuplesKt.to("content_v34", appGlobals.getApplication().getString(R.string.privacy_permission_read_images_desc_toast_upsidedowncake, new Object[]{appGlobals.getAppName()})))), TuplesKt.to("read_media_visual_user_selected", creator.ofMap(TuplesKt.to("title", appGlobals.getApplication().getString(R.string.privacy_permission_read_images_title)), TuplesKt.to("content", appGlobals.getApplication().getString(R.string.privacy_permission_read_images_desc_toast_upsidedowncake, new Object[]{appGlobals.getAppName()})))));
    }

    /**
     * Returns the field itself rather than a copy, so every caller sees the same map.
     */
    public final Variant.Map getPermissionDescriptions() {
        return this.permissionDescriptions;
    }
}
