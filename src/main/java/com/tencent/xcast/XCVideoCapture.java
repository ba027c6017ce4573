/*
 * Connects native capture code to Android cameras. The private constructor stores the native
 * handles, init picks a Camera2-based or legacy-Camera implementation of IVideoCapture, and
 * config, start, stop, pause and resume forward to that instance. Static helpers probe cameras and
 * report each usable one through the native onCaptureEnum method with its facing type and, under
 * Camera2, a sorted list of output sizes with frame rates. Legacy Camera enumeration runs only
 * when Camera2 enumeration reports nothing. The other native methods take the same native capture
 * handle as their first argument.
 */
package com.tencent.xcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import com.tencent.avlab.sdk.Platform;
import com.tencent.avlab.sdk.XcastVariant;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class XCVideoCapture{
    private static final String TAG = "XCVideoCapture";
    /**
     * Camera type codes handed to native code; 0 to 2 also index facingCount in getCamera2Infos,
     * while CAMERA_NOT_AVAILABLE marks a camera that is skipped there.
     */
    static final int CAMERA_FACING_UNKNOWN = 0;
    static final int CAMERA_FACING_BACK = 1;
    static final int CAMERA_FACING_FRONT = 2;
    static final int CAMERA_NOT_AVAILABLE = 3;
    /**
     * When true, getCamera2Infos reports every available camera even if one with the same facing
     * was already reported; when false only the first front and first back camera go out, and
     * unknown-facing cameras are reported either way.
     */
    static boolean sIsIgnoreFacing;

    private Context mContext;
    /**
     * Set by init and cleared by uninit; the forwarding methods return false while it is null.
     */
    private IVideoCapture mCaptureInstance;
    /**
     * Native handles passed unchanged to the capture implementation; mNativeManager reaches only
     * the Camera2 implementation.
     */
    private long mNativeCapture;
    private long mNativeManager;


    /**
     * Result of probing one camera id; the defaults describe an unavailable camera with an empty
     * info variant, and toString leaves info out, which getCameraIdInfo logs separately at debug
     * level.
     */
    static class XCCameraIdInfo{
        int type = CAMERA_NOT_AVAILABLE;
        String id = "0";
        XcastVariant info = new XcastVariant();
        @Override
        public String toString(){
            return "XCCameraIdInfo{" +
                    "type=" + type +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    private XCVideoCapture(Context context,long nativeCapture,long nativeManager){
        mContext = context;
        mNativeCapture = nativeCapture;
        mNativeManager = nativeManager;
    }

    /**
     * Replaces any earlier instance and always returns true; background and autoFaceMode go to
     * both implementations, smoothPaused only to the Camera2 one.
     */
    private boolean  init(boolean useCamera2,boolean background,boolean smoothPaused,boolean autoFaceMode){
        if(useCamera2){
            Platform.logInfo(TAG, toString() + "|Capture video with Camera2 API");
            mCaptureInstance = new VideoCapture2(mContext,mNativeCapture,mNativeManager,background,smoothPaused,autoFaceMode);
        }else{
            Platform.logInfo(TAG, toString() + "|Capture video with Camera API");
            mCaptureInstance = new VideoCapture(mContext,mNativeCapture,background,autoFaceMode);
        }
        return true;
    }

    /**
     * Only drops the reference; stop is not called on the instance here.
     */
    private void uninit(){
        mCaptureInstance = null;
    }
    /**
     * The && short-circuit returns false without a call when init has not run or uninit cleared
     * the instance; start, stop, pause, resume and the variant config use the same guard.
     */
    private boolean  config(int width,int height,int fps){
        return mCaptureInstance != null && mCaptureInstance.config(width,height,fps);
    }

    private boolean start(String uin){
        return mCaptureInstance != null && mCaptureInstance.start(uin);
    }
    private boolean stop(){
        return mCaptureInstance != null && mCaptureInstance.stop();
    }

    private boolean pause(){
        return mCaptureInstance != null && mCaptureInstance.pause();
    }
    private boolean resume(){
        return mCaptureInstance != null && mCaptureInstance.resume();
    }

    /**
     * Requires an instance from init: with mCaptureInstance null this call throws
     * NullPointerException.
     */
    public void returnCameraBuffer(byte[] buffer){
        mCaptureInstance.returnCameraBuffer(buffer);
    }
    private boolean config(XcastVariant params){
        return mCaptureInstance != null && mCaptureInstance.config(params);
    }


    /**
     * onCaptureEnum is the only one of these native methods called within this class, once per
     * enumerated camera.
     */
    private static native void onCaptureEnum(long nativeCapture,String uin,int type,XcastVariant config);
    static native void onCaptureStarted(long nativeCapture,boolean success);
    static native void onCaptureConfiged(long nativeCapture,String uin, int result,String detail);
    static native void onCameraRemoved(long nativeCapture, String uin,boolean closing);
    static native void onCameraAdded(long nativeCapture, String uin,int type, XcastVariant config);
    static native boolean onCaptureFrame(long nativeCapture,byte[] data,int width,int height,int stride,int rotation,int orientation);
    static native boolean onCaptureFrame2(long nativeCapture,Object data, int rotation, XcastVariant config);
    static native boolean onCaptureStream(long nativeCapture,Object buffer,int flowId,int length);
    static native void onCaptureFrameSurface(long nativeCapture,long texture,int width,int height,int orientation,XcastVariant config);
    static native void onSurfaceTextureRelease(long nativeCapture,long texture);

    /**
     * Implemented by the Camera2 and legacy capture classes created in init; their boolean results
     * pass straight back through the private forwarders.
     */
    interface IVideoCapture{
        boolean start(String uin);
        boolean stop();
        boolean pause();
        boolean resume();
        boolean config(int width,int height,int fps);
        boolean config(XcastVariant params);

        void returnCameraBuffer(byte[] buffer);
    }

    /**
     * Returns true only when every camera has a non-null hardware level other than LEGACY, every
     * camera with a stream map offers a preferred preview format, and at least one camera has a
     * map; a missing manager or any thrown error gives false.
     */
    static boolean isSupportCamera2(Context context) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if(cameraManager == null) {
                return false;
            }
            String[] ids = cameraManager.getCameraIdList();
            // An empty id list counts as supported here, whereas getCamera2Infos returns false for
            // it.
            if(ids.length == 0){
                Platform.logInfo(TAG,"No camera2 id exits");
                return true;
            }
            boolean infoFound = false;
            for (String id : ids) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == null || level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    Platform.logError(TAG,"Wrong level with camera " + id);
                    return false;
                }

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    if (getSupportedPreviewFormat(map) == null) {
                        return false;
                    }
                    infoFound = true;
                }
            }
            return infoFound;
        }catch (Throwable e){
            Platform.logError(TAG,Platform.getTrace(e));
        }
        return false;
    }

    /**
     * A null or empty capability list counts as compatible; otherwise BACKWARD_COMPATIBLE must
     * appear in it.
     */
    static boolean isCapabilitiesBackwardCompatible(int[] capabilities) {
        if (capabilities == null || capabilities.length == 0) {
            return true;
        }

        for (int i = 0; i < capabilities.length; i++) {
            if(capabilities[i] == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE){
                return true;
            }
        }

        return false;
    }

    /**
     * Checks formats in fixed preference order YUV_420_888, NV21, YV12 and returns the first one
     * supported; null makes isSupportCamera2 fail and leaves formats out of getCameraIdInfo.
     */
    static Integer getSupportedPreviewFormat(StreamConfigurationMap map) {
        int[] formats = map.getOutputFormats();
        Platform.logInfo(TAG,"support formats:" + Arrays.toString(formats));
        if (map.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
            return ImageFormat.YUV_420_888;
        } else if (map.isOutputSupportedFor(ImageFormat.NV21)) {
            return ImageFormat.NV21;
        } else if (map.isOutputSupportedFor(ImageFormat.YV12)) {
            return ImageFormat.YV12;
        } else {
            Platform.logError(TAG,"No correct format found");
            return null;
        }
    }

    /**
     * Always returns an info carrying the requested id; type stays CAMERA_NOT_AVAILABLE when the
     * manager is null, the id is not listed or facing is unreadable, and on a thrown error the
     * partly filled info is returned after logging.
     */
    static XCCameraIdInfo getCameraIdInfo(CameraManager manager,String id){
        XCCameraIdInfo idInfo = new XCCameraIdInfo();
        idInfo.id = id;
        if(manager == null) {
            return idInfo;
        }
        long time = System.currentTimeMillis();
        try {
            String[] ids = manager.getCameraIdList();
            if(ids == null || ids.length == 0 || !Arrays.asList(ids).contains(id)){
                Platform.logInfo(TAG,"camera " + id + " not exist");
                return idInfo;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if(facing != null) {
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    idInfo.type = CAMERA_FACING_FRONT;
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK){
                    idInfo.type = CAMERA_FACING_BACK;
                }else{
                    idInfo.type = CAMERA_FACING_UNKNOWN;
                }
            }

            int[] availableCapabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            // Cameras lacking backward compatibility are marked unavailable but still get their
            // formats filled below; getCamera2Infos skips them by type.
            if (!isCapabilitiesBackwardCompatible(availableCapabilities)) {
                Platform.logError(TAG, "camera " + id + " not compatible");
                idInfo.type = CAMERA_NOT_AVAILABLE;
            }

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if(map != null) {
                Integer format = getSupportedPreviewFormat(map);
                if(format != null) {
                    Size[] sizes = map.getOutputSizes(format);
                    if (sizes != null) {
                        // Sorts ascending by width, then height, e.g. 1280x960, 640x480, 1280x720
                        // becomes 640x480, 1280x720, 1280x960.
                        Arrays.sort(sizes, new Comparator<Size>() {
                            @Override
                            public int compare(Size o1, Size o2) {
                                if (o1.getWidth() == o2.getWidth()) {
                                    return o1.getHeight() - o2.getHeight();
                                }
                                return o1.getWidth() - o2.getWidth();
                            }
                        });
                        XcastVariant formats = new XcastVariant();
                        for (Size size : sizes) {
                            XcastVariant item = new XcastVariant();
                            // The minimum frame duration is in nanoseconds: 33333333 ns gives
                            // 1000000000 / 33333333 = 30 fps, and a zero duration leaves fps unset
                            // instead of dividing by zero.
                            long duration = map.getOutputMinFrameDuration(format, size);
                            item.set("width", size.getWidth());
                            item.set("height", size.getHeight());
                            if (duration != 0) {
                                item.set("fps", 1000000000L / duration);
                            }
                            formats.add(item);
                        }
                        // Each entry carries width, height and, when known, fps, in the sorted
                        // size order.
                        idInfo.info.set("formats", formats);
                    }
                }
            }

            // The elapsed milliseconds cover listing ids and reading characteristics for this one
            // camera.
            Platform.logInfo(TAG,"get camera info:" + idInfo + " use:" + (System.currentTimeMillis() - time));
            Platform.logDebug(TAG, "get camera info:" + idInfo.info.toString());
        } catch (Throwable throwable){
            Platform.logError(TAG,"Getting camera id and type failed:" + throwable.getMessage());
        }
        return idInfo;
    }



    @SuppressLint("NewApi")
    private static boolean getCamera2Infos(Context context,long nativeCapture){
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                Platform.logError(TAG, "Camera service not started!");
                return false;
            }
            String[] ids = cameraManager.getCameraIdList();
            if (ids == null || ids.length == 0) {
                Platform.logError(TAG, "No camera id found");
                return false;
            }
            // Counts reported cameras per type, indexed by UNKNOWN, BACK and FRONT (0, 1, 2);
            // NOT_AVAILABLE (3) never reaches this array because of the check below.
            int[] facingCount = new int[]{0, 0, 0};
            for (String id : ids) {
                XCCameraIdInfo idInfo = getCameraIdInfo(cameraManager,id);
                int idType = idInfo.type;
                if (idType != CAMERA_NOT_AVAILABLE) {
                    if (!sIsIgnoreFacing && idType != CAMERA_FACING_UNKNOWN) {
                        // A second front or back camera is skipped: ids 0 back, 1 front, 2 back
                        // report only 0 and 1.
                        if (facingCount[idType] > 0) {
                            Platform.logError(TAG, "Camera with type " + idInfo.type + " exits");
                            continue;
                        }
                        facingCount[idType]++;
                    }else{
                        facingCount[idType]++;
                    }
                    Platform.logInfo(TAG, "Getting camera2 info " + idInfo);
                    onCaptureEnum(nativeCapture, idInfo.id,idInfo.type,idInfo.info);
                }
            }
            // Each increment precedes exactly one onCaptureEnum call, so this sum is the number of
            // cameras reported.
            return facingCount[0] + facingCount[1] + facingCount[2] > 0;
        } catch (Throwable throwable){
            Platform.logError(TAG,"Getting camera2 info failed:" + throwable.getMessage());
        }
        return false;
    }

    /**
     * Runs the legacy Camera API only when getCamera2Infos reports nothing; each index from 0 to
     * count - 1 is then sent with its index as the id and a null config, so no format list.
     */
    private static void getCameraInfos(Context context,long nativeCapture){
        if (!getCamera2Infos(context, nativeCapture)) {
            int count = Camera.getNumberOfCameras();
            // One CameraInfo is reused for every index and overwritten by each getCameraInfo call.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                try {
                    // Facings other than front or back keep CAMERA_FACING_UNKNOWN; this path never
                    // reports CAMERA_NOT_AVAILABLE.
                    int type = CAMERA_FACING_UNKNOWN;
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        type = CAMERA_FACING_FRONT;
                    } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        type = CAMERA_FACING_BACK;
                    }
                    Platform.logInfo(TAG, "Getting camera info id=" + i + " type=" + type);
                    onCaptureEnum(nativeCapture,String.valueOf(i),type,null);
                } catch (Exception e) {
                    Platform.logError(TAG, String.format(Locale.CHINA, "fail to get camera info %d", i));
                }
            }
        }
    }


}
