/*
 * Looks up hidden AssetManager and ApkAssets members through reflection and keeps each handle in a
 * static field. After the first non-null result, later calls return the stored Method or Field
 * without searching again.
 */
package app.cynenex;

import android.content.res.AssetManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection utilities for AssetManager.
 */
abstract class AssetManagerReflect {

    private static Field stringBlocksField;
    private static Method getCookieNameMethod;
    private static Method apkAssetsMethod;
    private static Method getAssetPathMethod;

    static Method getApkAssetsMethod() {
        if (apkAssetsMethod == null) {
            apkAssetsMethod = reflect.ReflectUtils.findMethod(AssetManager.class, "getApkAssets");
        }
        return apkAssetsMethod;
    }

    /**
     * ApkAssets is loaded by name, so this throws ClassNotFoundException where that class does not
     * exist.
     */
    static Method getAssetPathMethod() throws ClassNotFoundException {
        if (getAssetPathMethod == null) {
            getAssetPathMethod = reflect.ReflectUtils.findMethod(Class.forName("android.content.res.ApkAssets"), "getAssetPath");
        }
        return getAssetPathMethod;
    }

    static Method getCookieNameMethod() {
        if (getCookieNameMethod == null) {
            getCookieNameMethod = reflect.ReflectUtils.findMethod(AssetManager.class, "getCookieName", int.class);
        }
        return getCookieNameMethod;
    }

    static Field getStringBlocksField() throws NoSuchFieldException {
        if (stringBlocksField == null) {
            stringBlocksField = reflect.ReflectUtils.findField(AssetManager.class, "mStringBlocks");
        }
        return stringBlocksField;
    }
}
