/*
 * Probes the device's OpenGL ES and EGL environment and keeps the feature flags and limits that
 * decide which GL paths and codec surface limits to use. A lazily built offscreen EGL context,
 * created under the class lock, records the EGL and GLES extension strings and the GL vendor and
 * renderer. Later queries read those cached strings. JSON device rules are tested through a
 * matcher map keyed by property name and applied to a FeatureHolder through a setter map keyed by
 * feature name. Global values live in sFeatures, while codec_name rules fill two parallel lists
 * that the per-codec lookups scan.
 */
package com.tencent.xcast;

import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.avlab.sdk.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EGLUtil {
    private final static String TAG = "EGLUtil";
    /**
     * Built once by getOffscreenContext and then kept; getSharedEGLContext hands out its native
     * handle.
     */
    static EGLCoreContext sOffscreenContext = null;
    /**
     * A value of zero or less means not yet probed; for example "OpenGL ES 3.2" is stored as (3 <<
     * 16) | 2 = 0x30002.
     */
    static int sGLVersion = -1;//(major << 16) | minor;
    /**
     * These stay null until getOffscreenContext succeeds, and the has*Extension checks use that
     * null to trigger probing.
     */
    static String sEGLExtensions = null;
    static String sGLESVendor = null;
    static String sGLESRender = null;
    static String sGLESExtensions = null;
    static int sAPILevel = Build.VERSION.SDK_INT;
    /**
     * Empty by default, and isPropertyMismatch treats an empty property as a mismatch, so
     * vendor_name and device_name rules reject the device until these are assigned.
     */
    public static String sDeviceManufacturer = "";
    public static String sDeviceModel = "";

    /**
     * Group 1 is the major, group 3 the minor and group 5 the patch; "7.1.2" gives 7, 1 and 2.
     */
    static final Pattern VERSION_PATTERN = Pattern.compile("([0-9]+)(\\.([0-9]+))?(\\.([0-9]+))?");

    /**
     * Returns true when the rule's value for this key rejects the current device.
     */
    private interface DeviceMatcher {
        boolean isMismatch(JSONObject jsonObject) throws JSONException;
    }

    /**
     * Applies one named feature to the holder, reading any numeric value from the given object
     * under the feature's own name.
     */
    private interface FeatureSetter {
        void set(FeatureHolder holder, JSONObject jsonObject) throws JSONException;
    }

    /**
     * Keyed by the JSON property a rule may carry; each entry compares that property with one
     * device or OS value.
     */
    static final Map<String, DeviceMatcher> sMatchers;
    static {
        sMatchers = new HashMap<String, DeviceMatcher>() {{

            put("gl_vendor", new DeviceMatcher() {
                @Override
                public boolean isMismatch(JSONObject jsonObject) throws JSONException {

                    // Reads under the class lock because sGLESVendor is written inside the
                    // synchronized getOffscreenContext; before that probe runs the value is null,
                    // which counts as a mismatch.
                    synchronized (EGLUtil.class) {
                        return isPropertyMismatch(jsonObject, "gl_vendor", sGLESVendor);
                    }
                }
            });
            put("gl_renderer", new DeviceMatcher() {
                @Override
                public boolean isMismatch(JSONObject jsonObject) throws JSONException {
                    synchronized (EGLUtil.class) {
                        return isPropertyMismatch(jsonObject, "gl_renderer", sGLESRender);
                    }
                }
            });
            // A type other than "android" rejects the device; a version object is tested only when
            // it has both op and value, otherwise the OS part matches.
            put("os", new DeviceMatcher() {
                @Override
                public boolean isMismatch(JSONObject jsonObject) throws JSONException {
                    JSONObject os = jsonObject.getJSONObject("os");
                    if (os.has("type") && !"android".equals(os.getString("type")))
                        return true;

                    if (os.has("version")) {
                        JSONObject op = os.getJSONObject("version");
                        return op.has("op") && op.has("value")
                                && isVersionMismatch(op.getString("op"), op.getString("value"));
                    }

                    return false;
                }
            });
            // Compiles the pattern first and then the holder, so the two lists grow in step; it
            // reports a mismatch every time, which keeps these features per codec only.
            put("codec_name", new DeviceMatcher() {
                @Override
                public boolean isMismatch(JSONObject jsonObject) throws JSONException {
                    sCodecPatterns.add(Pattern.compile(jsonObject.getString("codec_name")));
                    sCodecFeatures.add(new FeatureHolder().fromJSONObject(jsonObject));

                    return true;
                }
            });

            // Compares against the public fields that callers fill in, without the class lock.
            put("vendor_name", new DeviceMatcher() {
                @Override
                public boolean isMismatch(JSONObject jsonObject) throws JSONException {
                    return isPropertyMismatch(jsonObject, "vendor_name", sDeviceManufacturer);
                }
            });
            put("device_name", new DeviceMatcher() {
                @Override
                public boolean isMismatch(JSONObject jsonObject) throws JSONException {
                    return isPropertyMismatch(jsonObject, "device_name", sDeviceModel);
                }
            });
        }};
    }

    /**
     * Keyed by feature name; flag setters ignore the JSON, and numeric setters read an int under
     * the same name as their key.
     */
    static final Map<String, FeatureSetter> sHolderSetters;
    static {
        sHolderSetters = new HashMap<String, FeatureSetter>() {{
            put("use_android_hardware_buffer", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) {
                    holder.mUseHardwareBuffer = true;
                }
            });
            put("disable_android_pbo", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) {
                    holder.mUsePBO = false;
                }
            });
            // When called from the "features" list this reads the rule object itself, and from
            // "default_parameters" it reads the nested object.
            put("min_format_size", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) throws JSONException {
                    holder.mMinFormatSize = jsonObject.getInt("min_format_size");
                }
            });
            put("max_pending_frames", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) throws JSONException {
                    holder.mMaxPendingFrames = jsonObject.getInt("max_pending_frames");
                }
            });
            put("max_decoder_surface_instance", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) throws JSONException {
                    holder.mMaxDecoderSurfaceCount = jsonObject.getInt("max_decoder_surface_instance");
                }
            });
            put("max_encoder_surface_instance", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) throws JSONException {
                    holder.mMaxEncoderSurfaceCount = jsonObject.getInt("max_encoder_surface_instance");
                }
            });
            put("gl_clear_broken", new FeatureSetter() {
                @Override
                public void set(FeatureHolder holder, JSONObject jsonObject) throws JSONException {
                    holder.mUseGLClear = false;
                }
            });
        }};
    }

    /**
     * Device-wide values, used whenever no codec rule matches.
     */
    static final FeatureHolder sFeatures = new FeatureHolder();

    /**
     * Entry i of the patterns pairs with entry i of the holders.
     */
    static final List<Pattern> sCodecPatterns = new ArrayList<>();
    static final List<FeatureHolder> sCodecFeatures = new ArrayList<>();

    @NonNull
    public static String checkEglError(EGLCoreContext eglCore) {
        // Returns "" on success, otherwise the symbolic name from getEglErrorString.
        int error = eglCore.eglGetError();
        return error != EGL14.EGL_SUCCESS ? getEglErrorString(error) : "";
    }

    @NonNull
    public static String checkGlError(String caller) {
        // glGetError reports one queued error per call, so only the first pending error is
        // formatted here, with its hex code in parentheses.
        int error = GLES20.glGetError();
        return error != GLES20.GL_NO_ERROR ?
                String.format(Locale.CHINA, "%s: glError %s(0x%X)", caller, GLU.gluErrorString(error), error)
                : "";
    }

    /**
     * Gets the codec features, return NULL if not found.
     * @param codecName The name of the codec.
     * @return A FeatureHolder object.
     */
    @Nullable
    private static FeatureHolder getCodecFeatures(@Nullable String codecName) {
        // If the parallel lists are out of step, no codec entry is trusted and callers fall back
        // to sFeatures.
        if (sCodecPatterns.size() != sCodecFeatures.size())
            return null;
        if (null == codecName || codecName.length() == 0)
            return null;
        // Scans from the newest entry, so a rule added later wins; find() matches anywhere, so the
        // pattern "OMX\\.qcom" matches "OMX.qcom.video.decoder.avc".
        for (int i = sCodecPatterns.size() - 1; i >= 0; --i) {
            Pattern codecPattern = sCodecPatterns.get(i);
            Matcher matcher = codecPattern.matcher(codecName);
            if (matcher.find()) {
                return sCodecFeatures.get(i);
            }
        }

        return null;
    }

    public static int getCodecMaxPendingFrames(@Nullable String codecName) {
        FeatureHolder holder = getCodecFeatures(codecName);
        // With no matching codec rule, the global value (4 by default) is returned.
        return holder == null ? sFeatures.mMaxPendingFrames : holder.mMaxPendingFrames;
    }

    public static int getCodecMinFormatSize(@Nullable String codecName) {
        FeatureHolder holder = getCodecFeatures(codecName);
        return holder == null ? sFeatures.mMinFormatSize : holder.mMinFormatSize;
    }

    @NonNull
    public static String getEglErrorString(int error) {
        switch (error) {
            case EGL10.EGL_SUCCESS:
                return "EGL_SUCCESS";
            case EGL10.EGL_NOT_INITIALIZED:
                return "EGL_NOT_INITIALIZED";
            case EGL10.EGL_BAD_ACCESS:
                return "EGL_BAD_ACCESS";
            case EGL10.EGL_BAD_ALLOC:
                return "EGL_BAD_ALLOC";
            case EGL10.EGL_BAD_ATTRIBUTE:
                return "EGL_BAD_ATTRIBUTE";
            case EGL10.EGL_BAD_CONTEXT:
                return "EGL_BAD_CONTEXT";
            case EGL10.EGL_BAD_CONFIG:
                return "EGL_BAD_CONFIG";
            case EGL10.EGL_BAD_CURRENT_SURFACE:
                return "EGL_BAD_CURRENT_SURFACE";
            case EGL10.EGL_BAD_DISPLAY:
                return "EGL_BAD_DISPLAY";
            case EGL10.EGL_BAD_SURFACE:
                return "EGL_BAD_SURFACE";
            case EGL10.EGL_BAD_MATCH:
                return "EGL_BAD_MATCH";
            case EGL10.EGL_BAD_PARAMETER:
                return "EGL_BAD_PARAMETER";
            case EGL10.EGL_BAD_NATIVE_PIXMAP:
                return "EGL_BAD_NATIVE_PIXMAP";
            case EGL10.EGL_BAD_NATIVE_WINDOW:
                return "EGL_BAD_NATIVE_WINDOW";
            case EGL11.EGL_CONTEXT_LOST:
                return "EGL_CONTEXT_LOST";
            default:
                // Codes outside the table come back as plain decimal, for example "12345".
                return String.format(Locale.CHINA, "%d", error);
        }
    }

    public static int getGLMajorVersion() {
        // For 0x30002, shifting right by 16 leaves 3.
        return (getGLVersion() >> 16) & 0xFFFF;
    }

    public static int getGLMinorVersion() {
        // For 0x30002, masking the low 16 bits leaves 2.
        return getGLVersion() & 0xFFFF;
    }

    /**
     * Returns the current version of openGLES, in the following layout.
     * (major << 16) | minor;
     */
    public static synchronized int getGLVersion() {
        // findout the gles version.
        if (sGLVersion <= 0) {
            // Set before probing so a failed probe still leaves 2.0, and because that value is
            // positive, later calls do not probe again.
            sGLVersion = (2 << 16);// default to major version 2.
            long startTime = System.currentTimeMillis();
            // A temporary context used only for the version query and released below.
            EGLCore eglIns = new EGLCore(2);
            // The do/while(false) lets any failure break straight to release().
            do {
                if (!eglIns.createContext(null, false) || !eglIns.createSurface(null))
                    break;
                String szGLVersion = GLES10.glGetString(GLES10.GL_VERSION);
                Platform.logInfo(TAG, String.format("glVersion.versionString.%s", szGLVersion));
                // "OpenGL ES 3.1 build" gives group 2 = "3" and group 4 = "1"; "OpenGL ES-CM 1.1"
                // does not match, so the default stays.
                Pattern pattern = Pattern.compile("OpenGL\\s?(ES)?\\s?([0-9]+)(\\.([0-9]+))?.*");
                Matcher matcher = pattern.matcher(szGLVersion);
                // matches() needs the whole string, which is why the pattern ends in .* to absorb
                // vendor text.
                if (matcher.matches()) {
                    int major = Integer.parseInt(matcher.group(2));
                    sGLVersion = (major << 16);
                    String minorGroup = matcher.group(4);
                    if (minorGroup != null && minorGroup.length() > 0) {
                        sGLVersion |= (Integer.parseInt(minorGroup));
                    }
                }
            } while (false);
            // Runs on both the success and failure paths.
            eglIns.release();
            // Logs the packed value, so version 3.2 appears as 196610.
            Platform.logInfo(TAG, String.format(Locale.CHINA, "glVersion.version.%d.time.%dms", sGLVersion, System.currentTimeMillis() - startTime));
        }

        return sGLVersion;
    }

    /**
     * On failure this returns null and leaves sOffscreenContext null, so the next call tries
     * again; the cached strings are filled only on success.
     */
    public static synchronized EGLCoreContext getOffscreenContext() {
        if (null == sOffscreenContext) {
            EGLCore egl = new EGLCore();
            if (!egl.createContext(null, true))
                return null;
            if (!egl.createSurface(null)) {
                egl.release();
                return null;
            }
            sOffscreenContext = egl;
            // These strings are queried before detachCurrent, while the new context is still
            // bound.
            sEGLExtensions = egl.eglQueryString(EGL14.EGL_EXTENSIONS);
            sGLESVendor = GLES20.glGetString(GLES20.GL_VENDOR);
            sGLESRender = GLES20.glGetString(GLES20.GL_RENDERER);
            String szVersion = GLES20.glGetString(GLES20.GL_VERSION);
            sGLESExtensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
            Platform.logDebug(TAG, String.format("EGL_EXTENSIONS.%s", sEGLExtensions));
            Platform.logDebug(TAG, String.format("GL_VENDOR.%s.\nGL_RENDERER.%s.\nGL_VERSION.%s.\nGL_EXTENSIONS.%s"
                    ,sGLESVendor, sGLESRender, szVersion, sGLESExtensions));
            // Unbinds the context from this thread, since an EGL context can be current on only
            // one thread at a time.
            egl.detachCurrent();
        }
        return sOffscreenContext;
    }

    private static long getSharedEGLContext() {
        // Returns 0 when the offscreen context cannot be created.
        return getOffscreenContext() != null ? getOffscreenContext().eglGetNativeContext() : 0;
    }

    public static synchronized boolean hasEGLExtension(String extension) {
        if (null == sEGLExtensions) {
            getOffscreenContext();
        }
        // contains() is a substring test, so asking for "EGL_KHR_image" is also satisfied by
        // "EGL_KHR_image_base".
        return sEGLExtensions != null && sEGLExtensions.contains(extension);
    }

    public static synchronized boolean hasGLESExtension(String extension) {
        if (null == sGLESExtensions) {
            getOffscreenContext();
        }
        return sGLESExtensions != null && sGLESExtensions.contains(extension);
    }

    public static boolean isDecoderSurfaceTextureAvailable(@Nullable String codecName) {
        if (sFeatures.mDecoderOutputSurfaceTexture) return true;
        FeatureHolder holder = getCodecFeatures(codecName);
        return null != holder && holder.mDecoderOutputSurfaceTexture;
    }

    public static boolean isEncoderSurfaceTextureAvailable(@Nullable String codecName) {
        if (sFeatures.mEncoderInputSurfaceTexture) return true;
        FeatureHolder holder = getCodecFeatures(codecName);
        return null != holder && holder.mEncoderInputSurfaceTexture;
    }

    /**
     * Runs the offscreen probe if it has not yet run; the answer itself is only the global flag,
     * which a gl_clear_broken rule or setUseGLClear can clear.
     */
    public static synchronized boolean isGLClearAvailable() {
        if (sGLESExtensions == null) {
            // init egl
            getOffscreenContext();
        }

        return sFeatures.mUseGLClear;
    }

    public static synchronized boolean isGLFenceAvailable() {
        // Fences need API 18 or later, and either GLES 3 or the GL_ARB_sync extension.
        return sAPILevel >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (getGLMajorVersion() >= 3 || hasGLESExtension("GL_ARB_sync"));
    }

    public static boolean isHardwareBufferExtensionAvailable() {
        // Needs the flag and EGL_KHR_image_base; from API 26 on it also needs
        // EGL_ANDROID_get_native_client_buffer.
        return sFeatures.mUseHardwareBuffer
                && hasEGLExtension("EGL_KHR_image_base")
                && (sAPILevel < Build.VERSION_CODES.O || hasEGLExtension("EGL_ANDROID_get_native_client_buffer"));
    }

    public static boolean isPBOAvailable() {
        // The flag is on by default, but GLES 2 devices still get false.
        return sFeatures.mUsePBO && (getGLMajorVersion() >= 3);
    }

    /**
     * Checks whether a device property does not match the group.
     *
     *  a. if the device property is null or empty, it is a mismatch.
     *  b. if propertyName does NOT exist in the group, the property is matched.
     *  c. otherwise the group's value is used as a pattern searched in the device property.
     *
     * @return Returns true if the property does not match the device.
     * @throws JSONException
     */
    private static boolean isPropertyMismatch(JSONObject group, String propertyName, String devProperty)
            throws JSONException {
        // With {"gl_renderer":"Adreno"} and the renderer "Adreno (TM) 540", find() succeeds and
        // the result is false, meaning the property matches.
        if (null == devProperty || devProperty.isEmpty())                             return true;

        if (!group.has(propertyName))                           return false;

        // The rule's value is compiled as a regex on each call, so an invalid pattern throws
        // PatternSyntaxException.
        return !Pattern.compile(group.getString(propertyName))
                .matcher(devProperty).find();
    }

    public static boolean isVAOAvailable() {
        // VAOs are core in GLES 3; on GLES 2 they need the OES extension.
        return getGLMajorVersion() >= 3 || hasGLESExtension("GL_OES_vertex_array_object");
    }

    /**
     * Returns true when the device API level fails "device op version"; for op ">=" and value
     * "7.0", API 24 is required, so a device at API 23 gets true.
     */
    private static boolean isVersionMismatch(String op, String version) {
        // Safe before the null check, because a null version maps to API 15.
        int api = androidVersionToApiLevel(version);
        if (null == op || null == version)     return false;
        switch (op) {
            case ">=":
                return sAPILevel < api;
            case ">":
                return sAPILevel <= api;
            case "==":
                return sAPILevel != api;
            case "!=":
                return sAPILevel == api;
            case "<=":
                return sAPILevel > api;
            case "<":
                return sAPILevel >= api;
        }

        // An unrecognised operator counts as a match.
        return false;
    }

    /**
     * These read the global values only; codec rules do not affect them.
     */
    public static int maxDecoderSurfaceInstance() {
        return sFeatures.mMaxDecoderSurfaceCount;
    }

    public static int maxEncoderSurfaceInstance() {
        return sFeatures.mMaxEncoderSurfaceCount;
    }

    /**
     * The setters below write sFeatures without the class lock.
     */
    public static void setDecoderOutputSurfaceTexture(boolean enable) {
        sFeatures.mDecoderOutputSurfaceTexture = enable;
    }

    public static void setEncoderInputSurfaceTexture(boolean enable) {
        sFeatures.mEncoderInputSurfaceTexture = enable;
    }

    public static void setMaxDecoderSurfaceCount(int maxSurfaceCount) {
        Platform.logDebug(TAG, "setMaxDecoderSurfaceCount=" + maxSurfaceCount);
        sFeatures.mMaxDecoderSurfaceCount = maxSurfaceCount;
    }

    public static void setMaxEncoderSurfaceCount(int maxSurfaceCount) {
        Platform.logDebug(TAG, "setMaxEncoderSurfaceCount=" + maxSurfaceCount);
        sFeatures.mMaxEncoderSurfaceCount = maxSurfaceCount;
    }

    public static void setUseGLClear(boolean enable) {
        sFeatures.mUseGLClear = enable;
    }

    public static void setUseHardwareBuffer(boolean enable) {
        sFeatures.mUseHardwareBuffer = enable;
    }

    public static void setUsePBO(boolean enable) {
        sFeatures.mUsePBO = enable;
    }

    private static int androidVersionToApiLevel(String version) {
        // Unparseable input falls back to API 15 (ICE_CREAM_SANDWICH_MR1).
        if (null == version || version.length() == 0)      return Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
        Matcher mode = VERSION_PATTERN.matcher(version);
        if (!mode.matches())                    return Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;

        // The patch part is ignored; "4.4.2" gives major 4 and minor 4, which is KITKAT.
        int major = Integer.parseInt(mode.group(1));
        int minor = 0;
        String subMinor = mode.group(3);
        if (null != subMinor) {
            minor = Integer.parseInt(subMinor);
        }
        switch (major) {
            case 4:
                switch (minor) {
                    case 4: return Build.VERSION_CODES.KITKAT;
                    case 3: return Build.VERSION_CODES.JELLY_BEAN_MR2;
                    case 2: return Build.VERSION_CODES.JELLY_BEAN_MR1;
                    case 1: return Build.VERSION_CODES.JELLY_BEAN;
                    default:  break;
                }
                // Android 4.0 and any minor not listed reach the API 15 fallback below.
                break;
            case 5:
                return minor >= 1 ? Build.VERSION_CODES.LOLLIPOP_MR1 : Build.VERSION_CODES.LOLLIPOP;
            case 6:
                return Build.VERSION_CODES.M;
            case 7:
                return minor >= 1 ? Build.VERSION_CODES.N_MR1 : Build.VERSION_CODES.N;
            case 8:
                return minor >= 1 ? Build.VERSION_CODES.O_MR1 : Build.VERSION_CODES.O;
            case 9:
                return Build.VERSION_CODES.P;
            case 10:
                return Build.VERSION_CODES.Q;
            // Majors outside 4 to 10, such as "11", also fall back to API 15.
            default:
                break;
        }
        return Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    /**
     * The defaults here are the values used when no rule touches a field.
     */
    static final class FeatureHolder {
        boolean mUseHardwareBuffer = false;
        boolean mUsePBO = true;
        boolean mDecoderOutputSurfaceTexture = false;
        boolean mEncoderInputSurfaceTexture = false;
        boolean mUseGLClear = true;

        int mMaxPendingFrames = 4;
        int mMinFormatSize = 16;
        int mMaxDecoderSurfaceCount = 5;
        int mMaxEncoderSurfaceCount = 3;

        /**
         * Applies the "features" list first and then "default_parameters", so a numeric value in
         * the second block overrides one set by the first; unknown names are skipped.
         */
        FeatureHolder fromJSONObject(JSONObject jsonObject) throws JSONException {
            FeatureSetter setter;
            if (jsonObject.has("features")) {
                JSONArray features = jsonObject.getJSONArray("features");
                for (int i = 0; i < features.length(); ++i) {
                    // A numeric feature named here reads its value from the rule object's top
                    // level, and throws JSONException if that key is missing.
                    String feature = features.getString(i);
                    if (sHolderSetters.containsKey(feature)) {
                        setter = sHolderSetters.get(feature);
                        if (setter != null)
                            setter.set(this, jsonObject);
                    }
                }
            }

            if (jsonObject.has("default_parameters")) {
                JSONObject defaultValues = jsonObject.getJSONObject("default_parameters");
                Iterator<String> keys = defaultValues.keys();
                while (keys.hasNext()) {
                    String key = keys.next();

                    // Keys without a setter are ignored; a flag setter reached here applies its
                    // flag no matter what value the key holds.
                    if (!sHolderSetters.containsKey(key))   continue;

                    setter = sHolderSetters.get(key);
                    if (setter != null) {
                        setter.set(this, defaultValues);
                    }
                }
            }

            // Returns this so the codec_name matcher can build and store the holder in one
            // expression.
            return this;
        }
    }
}
