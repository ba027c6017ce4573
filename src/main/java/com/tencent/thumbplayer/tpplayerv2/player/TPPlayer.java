/*
 * Wraps a JNI-backed native player behind the ITPPlayer interface and routes native events back to
 * application listeners on a chosen looper thread. Nearly every public method forwards to a
 * matching native_ method; on UnsatisfiedLinkError it logs and returns a fallback such as null, 0
 * or an empty string. The constructor creates the native player, builds the callback Handler and
 * the TPPlayerListeners registry, then registers one SwitchThreadListeners object with native for
 * every event type. Application setters only update the registry, so native keeps calling the same
 * internal object. Most native events are re-posted to the callback looper; frame, subtitle and
 * remain-time events are forwarded on the calling thread. release() clears the listeners and drops
 * the handler, after which events no longer reach application code.
 */
package com.tencent.thumbplayer.tpplayerv2.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.thumbplayer.api.asset.ITPMediaAsset;
import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPProgramInfo;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPTimeoutException;
import com.tencent.thumbplayer.api.common.TPTrackInfo;
import com.tencent.thumbplayer.api.common.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;
import com.tencent.thumbplayer.api.player.ITPMediaAssetRequest;
import com.tencent.thumbplayer.api.player.ITPPlayer;
import com.tencent.thumbplayer.api.player.ITPPlayerListener;
import com.tencent.thumbplayer.api.player.TPPlayerConstructParams;
import com.tencent.thumbplayer.api.report.v1.ITPBusinessReportManager;
import com.tencent.thumbplayer.api.report.v2.ITPReportExtendedController;
import com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.api.snapshot.TPSnapshotParams;
import com.tencent.thumbplayer.common.log.TPLogUtil;
import com.tencent.thumbplayer.libloader.TPLibraryLoader;
import com.tencent.thumbplayer.tpplayer.TPPlayerListeners;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TPPlayer implements ITPPlayer
{
    private static final String TAG = "TPPlayer";
    private final Context mCtx;
    // the handle of the native player created by JNI
    private long mTPPlayerContext;
    /**
     * Set once in the constructor and cleared by release(); postCallback treats null as "released"
     * and drops the event.
     */
    private EventHandler mCallbackHandler;
    /**
     * Registry of the application's listeners; every setOn...Listener method only replaces an
     * entry here, and SwitchThreadListeners reads from it when native delivers an event.
     */
    private TPPlayerListeners mPlayerListeners;
    /**
     * The single object handed to native for all listener types; it forwards each event to
     * mPlayerListeners, either directly or through postCallback.
     */
    private SwitchThreadListeners mSwitchThreadListeners;
    /**
     * Guards mTPPlayerContext, a 64-bit field, so a read never sees a half-written handle and a
     * write made on one thread is visible to readers on others.
     */
    private ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();

    /**
     *  Listener callbacks are delivered on the looper of the constructing thread.
     *
     *  @param ctx The application context
     *  @exception TPLoadLibraryException If loading player library is failed
     */
    public TPPlayer(Context ctx) throws TPLoadLibraryException
    {
        this(ctx, null, null, null);
    }

    /**
     *  Listener callbacks are delivered on the looper of the constructing thread.
     *
     *  @param ctx The application context
     *  @param looper The player's looper thread
     *  @exception TPLoadLibraryException If loading player library is failed
     */
    public TPPlayer(Context ctx, @Nullable Looper looper) throws TPLoadLibraryException
    {
        this(ctx, looper, null, null);
    }

    /**
     *  Listener callbacks are delivered on the given callback looper.
     *
     *  @param ctx The application context
     *  @param looper The player's looper thread
     *  @param callbackLooper The listener callback calls the specified looper thread
     *  @exception TPLoadLibraryException If loading player library is failed
     */
    public TPPlayer(Context ctx, @Nullable Looper looper, @Nullable Looper callbackLooper) throws TPLoadLibraryException {
        this(ctx, looper, callbackLooper, null);
    }

    /**
     *  Listener callbacks are delivered on the given callback looper, or on the looper of the
     *  constructing thread when it is null.
     *
     *  @param ctx The application context
     *  @param looper The player's looper thread
     *  @param callbackLooper The listener callback calls the specified looper thread
     *  @param playerConstructParams Additional information required to create player objects
     * @exception TPLoadLibraryException If loading player library is failed
     */
    public TPPlayer(@NonNull Context ctx, @Nullable Looper looper, @Nullable Looper callbackLooper, @Nullable TPPlayerConstructParams playerConstructParams) throws TPLoadLibraryException
    {
        // Fails fast before any native call, so a missing library surfaces as a checked
        // TPLoadLibraryException rather than a later link error.
        if (!TPLibraryLoader.isAllLibrariesSuccessfullyLoaded()) {
            throw new TPLoadLibraryException("failed to create native player while library not successfully loaded");
        }

        int errorCode;

        // Creating the native player comes first; if it fails the constructor throws before the
        // handler, listener registry or native listener bindings are set up.
        try {
            errorCode = native_createPlayer(playerConstructParams);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to create native player: " + e.getMessage());
            // Substitutes a nonzero code so a link failure takes the same throwing path below as a
            // native creation error.
            errorCode = 11000001;
        }

        // Any nonzero result, from native or the substitute above, aborts construction with the
        // code in the message.
        if (errorCode != 0)
            throw new TPLoadLibraryException("failed to create native player, errorCode:" + errorCode);

        mCtx = ctx;

        // Must run before any native event can be posted, since postCallback drops events while
        // the handler is null.
        initCallbackHandler(callbackLooper);

        mPlayerListeners = new TPPlayerListeners(TAG);
        mSwitchThreadListeners = new SwitchThreadListeners();
        // Registration needs mSwitchThreadListeners to exist already; moving this line above the
        // previous one would hand native a null listener.
        setListenersToNative();

        TPLogUtil.i(TAG, "TPPlayer construct");
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder sh)
    {
        // A holder whose surface is not yet available is logged and ignored, leaving the native
        // surface unchanged; a null holder is not rejected here.
        if (sh != null && sh.getSurface() == null) {
            TPLogUtil.e(TAG, "failed to get surface from surfaceHolder");
            return;
        }

        // A null holder forwards a null surface to native, the same as calling setSurface(null).
        Surface surface = (sh == null) ? null : sh.getSurface();
        try {
            native_setSurface(surface);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set surface holder: " + e.getMessage());
        }
    }

    @Override
    public void setSurface(Surface surface)
    {
        try {
            native_setSurface(surface);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set surface: " + e.getMessage());
        }
    }

    /**
     * Only UnsatisfiedLinkError is caught here; any IllegalArgumentException or
     * IllegalStateException raised by the native call reaches the caller unchanged.
     */
    @Override
    public void setDataSource(@NonNull ITPMediaAsset mediaAsset) throws IllegalArgumentException, IllegalStateException
    {
        try {
            native_setDataSource(mediaAsset);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set data source: " + e.getMessage());
        }
    }

    /**
     * Like the other listener setters, this only stores the listener in the registry; native is
     * already bound to SwitchThreadListeners, so the change applies to the next event without a
     * native call.
     */
    @Override
    public void setOnPreparedListener(ITPPlayerListener.IOnPreparedListener listener)
    {
        mPlayerListeners.setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(ITPPlayerListener.IOnCompletionListener listener)
    {
        mPlayerListeners.setOnCompletionListener(listener);
    }

    @Override
    public void setOnInfoListener(ITPPlayerListener.IOnInfoListener listener)
    {
        mPlayerListeners.setOnInfoListener(listener);
    }

    @Override
    public void setOnErrorListener(ITPPlayerListener.IOnErrorListener listener)
    {
        mPlayerListeners.setOnErrorListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener listener)
    {
        mPlayerListeners.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoFrameOutListener(ITPPlayerListener.IOnVideoFrameOutListener listener)
    {
        mPlayerListeners.setOnVideoFrameOutListener(listener);
    }

    @Override
    public void setOnAudioFrameOutListener(ITPPlayerListener.IOnAudioFrameOutListener listener)
    {
        mPlayerListeners.setOnAudioFrameOutListener(listener);
    }

    @Override
    public void setOnSubtitleDataOutListener(ITPPlayerListener.IOnSubtitleDataOutListener listener)
    {
        mPlayerListeners.setOnSubtitleDataOutListener(listener);
    }

    @Override
    public void setOnAudioProcessFrameOutListener(ITPPlayerListener.IOnAudioProcessFrameOutListener listener) {
        mPlayerListeners.setOnAudioProcessFrameOutListener(listener);
    }

    @Override
    public void setOnStopAsyncCompleteListener(ITPPlayerListener.IOnStopAsyncCompleteListener listener)
    {
        mPlayerListeners.setOnStopAsyncCompleteListener(listener);
    }

    @Override
    public void setOnStateChangedListener(ITPPlayerListener.IOnStateChangedListener listener)
    {
        mPlayerListeners.setOnStateChangedListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener listener)
    {
        mPlayerListeners.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnDebugTrackingInfoListener(ITPPlayerListener.IOnDebugTrackingInfoListener listener)
    {
        mPlayerListeners.setOnDebugTrackingInfoListener(listener);
    }

    @Override
    public void setOnSnapshotListener(ITPPlayerListener.IOnSnapshotListener iOnSnapshotListener) {
        mPlayerListeners.setOnSnapshotListener(iOnSnapshotListener);
    }

    @Override
    public void setOnMediaAssetExpireListener(ITPPlayerListener.IOnMediaAssetExpireListener onMediaAssetExpireListener) {
        mPlayerListeners.setOnMediaAssetExpireListener(onMediaAssetExpireListener);
    }

    @Override
    public void prepareAsync() throws IllegalStateException
    {
        try {
            native_prepareAsync();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to prepare async: " + e.getMessage());
        }
    }

    @Override
    public void switchDataSourceAsync(@NonNull ITPMediaAsset mediaAsset) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {
        // The literal -1L is a long, so this resolves to the (asset, long timeOutMS) overload,
        // which supplies mediaIndex 0; the native call receives (asset, 0, -1).
        switchDataSourceAsync(mediaAsset, -1L);
    }

    @Override
    public void switchDataSourceAsync(@NonNull ITPMediaAsset mediaAsset, int mediaIndex) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {
        // Keeps the given mediaIndex and supplies -1 as the timeout, e.g. index 2 becomes
        // native_switchDataSourceAsync(asset, 2, -1).
        switchDataSourceAsync(mediaAsset, mediaIndex, -1L);
    }

    @Override
    public void switchDataSourceAsync(@NonNull ITPMediaAsset mediaAsset, long timeOutMS) throws IllegalStateException, IllegalArgumentException {
        // Default media index is 0 when only a timeout is given, so (asset, 5000L) becomes (asset,
        // 0, 5000).
        switchDataSourceAsync(mediaAsset, 0, timeOutMS);
    }

    /**
     * Every switchDataSourceAsync overload ends here, so this is the single place where the switch
     * reaches native.
     */
    @Override
    public void switchDataSourceAsync(@NonNull ITPMediaAsset mediaAsset, int mediaIndex, long timeOutMS) throws IllegalStateException, IllegalArgumentException {
        try {
            native_switchDataSourceAsync(mediaAsset, mediaIndex, timeOutMS);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to switch data source: " + e.getMessage());
        }
    }

    /**
     * The track index array goes to native as given, with no null or bounds check on the Java
     * side.
     */
    @Override
    public void switchDataSourceAndSelectTrackAsync(@NonNull ITPMediaAsset mediaAsset, int mediaIndex, int[] internalTrackIndexArray, long timeOutMS)
            throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {
        try {
            native_switchDataSourceAndSelectTrackAsync(mediaAsset, mediaIndex, internalTrackIndexArray, timeOutMS);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to switch data source and select track async: " + e.getMessage());
        }
    }

    @Override
    public void start() throws IllegalStateException
    {
        try {
            native_start();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to start: " + e.getMessage());
        }
    }

    @Override
    public void pause() throws IllegalStateException
    {
        try {
            native_pause();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to pause: " + e.getMessage());
        }
    }

    @Override
    public void stop() throws IllegalStateException
    {
        try {
            native_stop();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to stop: " + e.getMessage());
        }
    }

    @Override
    public void stopAsync() throws IllegalStateException {
        try {
            native_stopAsync();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to stopAsync: " + e.getMessage());
        }
    }

    @Override
    public void reset()
    {
        try {
            // Discards callbacks already queued on the handler before the native reset, so events
            // posted for the previous session are not delivered afterwards.
            mCallbackHandler.removeCallbacksAndMessages(null);
            native_reset();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to reset: " + e.getMessage());
        }
    }

    @Override
    public void release() {
        // Listeners are cleared first, so events native raises while it releases find no
        // application listener to call.
        mPlayerListeners.clear();

        try {
            native_release();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to release: " + e.getMessage());
        }

        // Removes runnables that were queued before release, then nulling the handler makes
        // postCallback drop any later event.
        if (mCallbackHandler != null)
            mCallbackHandler.removeCallbacksAndMessages(null);

        mCallbackHandler = null;
    }

    @Override
    public void pauseDownload() throws IllegalStateException
    {
        try {
            native_pauseDownload();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to pause download: " + e.getMessage());
        }
    }

    @Override
    public void resumeDownload()
    {
        try {
            native_resumeDownload();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to resume download: " + e.getMessage());
        }
    }

    @Override
    public void seekToAsync(long seekPosMS) throws IllegalStateException {
        // -1L selects the (long, long) overload, which supplies seek mode 0; seekToAsync(10000)
        // becomes native_seekToAsync(10000, 0, -1).
        seekToAsync(seekPosMS, -1L);
    }

    @Override
    public void seekToAsync(long seekPosMS, int seekMode) throws IllegalStateException {
        seekToAsync(seekPosMS, seekMode, -1L);
    }

    @Override
    public void seekToAsync(long seekPosMS, long timeOutMS) throws IllegalStateException {
        // Default seek mode is 0 when only a timeout is given.
        seekToAsync(seekPosMS, 0, timeOutMS);
    }

    /**
     * All seekToAsync overloads end here, so position, mode and timeout reach native only through
     * this method.
     */
    @Override
    public void seekToAsync(long seekPosMS, int seekMode, long timeOutMS) throws IllegalStateException {
        try {
            native_seekToAsync(seekPosMS, seekMode, timeOutMS);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to seek: " + e.getMessage());
        }
    }

    @Override
    public void selectTrackAsync(int internalTrackIndex) {
        // Supplies -1 as the timeout, e.g. index 3 becomes native_selectTrackAsync(3, -1).
        selectTrackAsync(internalTrackIndex, -1L);
    }

    @Override
    public void selectTrackAsync(int internalTrackIndex, long timeOutMS) {
        try {
            native_selectTrackAsync(internalTrackIndex, timeOutMS);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to select track async: " + e.getMessage());
        }
    }

    @Override
    public void deselectTrackAsync(int internalTrackIndex) {
        // Same defaulting as selectTrackAsync: the timeout becomes -1.
        deselectTrackAsync(internalTrackIndex, -1L);
    }

    @Override
    public void deselectTrackAsync(int internalTrackIndex, long timeOutMS) {
        try {
            native_deselectTrackAsync(internalTrackIndex, timeOutMS);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to deselect track async: " + e.getMessage());
        }
    }

    @Override
    @Nullable
    public TPTrackInfo[] getTrackInfo()
    {
        // Returns the native array directly; on link failure the caller gets null, which the
        // @Nullable annotation allows.
        try {
            return native_getTrackInfo();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get track info: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void selectProgramAsync(int programId) {
        // Supplies -1 as the timeout for the program switch.
        selectProgramAsync(programId, -1L);
    }

    @Override
    public void selectProgramAsync(int programId, long timeOutMS) {
        try {
            native_selectProgramAsync(programId, timeOutMS);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to select program async: " + e.getMessage());
        }
    }

    @Override
    @Nullable
    public TPProgramInfo[] getProgramInfo() {
        try {
            return native_getProgramInfo();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get program info: " + e.getMessage());
            return null;
        }
    }

    @Override
    public long getCurrentPositionMs()
    {
        long positionMs;

        try {
            positionMs = native_getCurrentPositionMs();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get current position: " + e.getMessage());
            // A link failure reports position 0; getDurationMs and getAvailablePositionMs use the
            // same 0 fallback.
            positionMs = 0;
        }

        return positionMs;
    }

    @Override
    public long getDurationMs()
    {
        long durationMs;

        try {
            durationMs = native_getDurationMs();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get duration: " + e.getMessage());
            durationMs = 0;
        }

        return durationMs;
    }

    @Override
    public long getAvailablePositionMs()
    {
        long availablePositionMs;

        try {
            availablePositionMs = native_getAvailablePositionMs();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get available position: " + e.getMessage());
            availablePositionMs = 0;
        }

        return availablePositionMs;
    }

    @Override
    public int getCurrentState() throws TPTimeoutException
    {
        return 0;
    }

    @Override
    public void addOptionalParam(TPOptionalParam<?> optionalParam) throws IllegalStateException
    {
        try {
            native_addOptionalParam(optionalParam);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to add optional param: " + e.getMessage());
        }
    }

    @Override
    public void setPlaySpeedRatio(float speed)
    {
        try {
            native_setPlaySpeedRatio(speed);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set play speed ratio: " + e.getMessage());
        }
    }

    @Override
    public void setRichMediaSynchronizer(@Nullable ITPRichMediaSynchronizer itpRichMediaSynchronizer)
    {
        try {
            native_setRichMediaSynchronizer(itpRichMediaSynchronizer);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to setRichMediaSynchronizer: " + e.getMessage());
        }
    }

    @Override
    public void setLoopback(boolean loopBack)
    {
        // Loopback over the whole media is requested with start 0 and end -1.
        setLoopback(loopBack, 0L, -1L);
    }

    @Override
    public void setLoopback(boolean loopBack, long startPositionMs, long endPositionMs)
    {
        try {
            native_setLoopback(loopBack, startPositionMs, endPositionMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set loop back: " + e.getMessage());
        }
    }

    @Override
    public void snapshotAsync(TPSnapshotParams params) throws IllegalStateException
    {
        // Supplies -1 as the timeout.
        snapshotAsync(params, -1L);
    }

    @Override
    public void snapshotAsync(TPSnapshotParams params, long timeOutMS) throws IllegalStateException
    {
        try {
            native_snapshotAsync(params, timeOutMS);
        } catch (IllegalStateException | UnsupportedOperationException e) {
            TPLogUtil.e(TAG, "failed to snapshotAsync: " + e.getMessage());
            // Both caught exception types are rethrown as IllegalStateException with the original
            // as cause, matching the declared throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    @NonNull
    public ITPPlayerSynchronizer getSynchronizer() {
        return null;
    }

    @Override
    public void addAudioTrackSource(@NonNull ITPMediaAsset mediaAsset, String trackName) throws IllegalArgumentException {
        // TextUtils.isEmpty also treats a null name as empty, so a null or "" name, an asset whose
        // isValid() is false, or one whose getAssetType() is not 3 is rejected before native is
        // called.
        if (TextUtils.isEmpty(trackName) || !mediaAsset.isValid() || mediaAsset.getAssetType() != 3) {
            throw new IllegalArgumentException("addAudioTrackSource, name or asset is invalid");
        }
        try {
            native_addAudioTrackSource(mediaAsset, trackName);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to add audio track source: " + e.getMessage());
        }
    }

    @Override
    public void addSubtitleTrackSource(@NonNull ITPMediaAsset mediaAsset, String trackName) throws IllegalArgumentException {
        // Same validation as addAudioTrackSource: non-empty name, valid asset, asset type 3.
        if (TextUtils.isEmpty(trackName) || !mediaAsset.isValid() || mediaAsset.getAssetType() != 3) {
            throw new IllegalArgumentException("addSubtitleTrackSource, name or asset is invalid");
        }
        try {
            native_addSubtitleTrackSource(mediaAsset, trackName);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to add subtitle track source: " + e.getMessage());
        }
    }

    @Override
    public void removeTrack(int internalTrackIndex) throws IllegalArgumentException {
        int errorCode;
        try {
            // Unlike most wrappers, the native status is checked here and turned into an
            // exception.
            errorCode = native_removeTrack(internalTrackIndex);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to remove track: " + e.getMessage());
            // Substitutes a nonzero code so a link failure also throws IllegalArgumentException
            // below instead of passing silently.
            errorCode = 11000001;
        }

        if (errorCode != 0)
            throw new IllegalArgumentException("failed to remove track, errorCode:" + errorCode);
    }

    @Override
    public @Nullable
    ITPReportExtendedController getReportExtendedController() {
        try {
            return native_getReportExtendedController();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to getReportExtendedController: " + e.getMessage());
            return null;
        }
    }

    @Override
    public @Nullable
    ITPBusinessReportManager getReportManager() {
        try {
            return native_getReportManager();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to getReportManager: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void setLogTagPrefix(String prefixTag) {
        try {
            native_setLogTagPrefix(prefixTag);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set log tag prefix: " + e.getMessage());
        }
    }

    @Override
    public String getProperty(String propertyName) throws IllegalStateException {
        try {
            return native_getProperty(propertyName);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get property(" + propertyName + "): " + e.getMessage());
            // On link failure the caller gets an empty string rather than null.
            return "";
        }
    }

    @Override
    public int getPlayerCoreType() {
        try {
            return native_getPlayerCoreType();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to getPlayerCoreType: " + e.getMessage());
            // On link failure the caller gets 0.
            return 0;
        }
    }

    @Override
    public void setOnGetRemainTimeBeforePlayListener(ITPPlayerListener.IOnGetRemainTimeBeforePlayListener listener) {
        mPlayerListeners.setOnGetRemainTimeBeforePlayListener(listener);
    }

    @Override
    public void setAudioNormalizeVolumeParams(String paramsStr) {
        try {
            native_setAudioNormalizeVolumeParams(paramsStr);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set audio normalize volume params: " + e.getMessage());
        }
    }

    @Override
    public void setAudioVolume(float volume) {
        try {
            native_setAudioVolume(volume);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set audio volume: " + e.getMessage());
        }
    }

    @Override
    public void setAudioMute(boolean mute) {
        try {
            native_setAudioMute(mute);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set audio mute: " + e.getMessage());
        }
    }

    @Override
    public int getWidth() {
        try {
            return native_getWidth();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get width: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public int getHeight() {
        try {
            return native_getHeight();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get height: " + e.getMessage());
            return 0;
        }
    }

    private long getTPPlayerContext()
    {
        // Read lock lets several readers fetch the handle at once while excluding a concurrent
        // setTPPlayerContext.
        mReadWriteLock.readLock().lock();
        long context = mTPPlayerContext;
        mReadWriteLock.readLock().unlock();

        return context;
    }

    private void setTPPlayerContext(long context)
    {
        // Write lock excludes readers for the duration of the store.
        mReadWriteLock.writeLock().lock();
        mTPPlayerContext = context;
        mReadWriteLock.writeLock().unlock();
    }

    private void initCallbackHandler(Looper callbackLooper)
    {
        // The no-argument Handler binds to the looper of the constructing thread; that thread must
        // have a Looper or Handler construction throws.
        if (callbackLooper == null) {
            mCallbackHandler = new EventHandler();
        } else {
            mCallbackHandler = new EventHandler(callbackLooper);
        }
    }

    private void setListenersToNative()
    {
        // All registrations share one try block, so if one native binding is missing the
        // registrations after it are skipped and only the error is logged.
        try {
            native_setOnVideoFrameOutListener(mSwitchThreadListeners);
            native_setOnAudioFrameOutListener(mSwitchThreadListeners);
            native_setOnSubtitleDataOutListener(mSwitchThreadListeners);
            native_setOnGetRemainTimeBeforePlayListener(mSwitchThreadListeners);
            native_setOnPreparedListener(mSwitchThreadListeners);
            native_setOnInfoListener(mSwitchThreadListeners);
            native_setOnErrorListener(mSwitchThreadListeners);
            native_setOnCompletionListener(mSwitchThreadListeners);
            native_setOnDebugTrackingInfoListener(mSwitchThreadListeners);
            native_setOnSeekCompleteListener(mSwitchThreadListeners);
            native_setOnVideoSizeChangedListener(mSwitchThreadListeners);
            native_setOnSnapshotListener(mSwitchThreadListeners);
            native_setOnStopAsyncCompleteListener(mSwitchThreadListeners);
            native_setOnStateChangedListener(mSwitchThreadListeners);
            native_setOnMediaAssetExpireListener(mSwitchThreadListeners);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set inner listener " + e.getMessage());
        }
    }

    private void postCallback(final Runnable runnable)
    {
        // A null handler means release() has run; the event is dropped rather than posted.
        if (mCallbackHandler != null) {
            // Already on the callback looper, the runnable runs at once instead of waiting in the
            // queue; e.g. an event raised on the callback thread reaches the listener inside this
            // call.
            if (mCallbackHandler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                // From any other thread the runnable is queued on the callback looper, so
                // application listeners run on that thread.
                mCallbackHandler.post(runnable);
            }
        }
    }

    /**
     * Defines no handleMessage; it is used only to post runnables and to clear its queue in
     * reset() and release().
     */
    @SuppressLint("HandlerLeak")
    private class EventHandler extends Handler
    {
        EventHandler()
        {
            super();
        }

        EventHandler(Looper looper)
        {
            super(looper);
        }
    }

    /**
     * Receives every native event and forwards it to mPlayerListeners; state and result events go
     * through postCallback, while frame, subtitle and remain-time events are forwarded
     * synchronously on the native calling thread.
     */
    private class SwitchThreadListeners implements ITPPlayerListener.IOnPreparedListener, ITPPlayerListener.IOnCompletionListener, ITPPlayerListener.IOnInfoListener,
            ITPPlayerListener.IOnErrorListener, ITPPlayerListener.IOnSeekCompleteListener, ITPPlayerListener.IOnVideoSizeChangedListener,
            ITPPlayerListener.IOnVideoFrameOutListener, ITPPlayerListener.IOnAudioFrameOutListener, ITPPlayerListener.IOnSubtitleDataOutListener,
            ITPPlayerListener.IOnStateChangedListener, ITPPlayerListener.IOnStopAsyncCompleteListener, ITPPlayerListener.IOnDebugTrackingInfoListener,
            ITPPlayerListener.IOnSnapshotListener, ITPPlayerListener.IOnMediaAssetExpireListener, ITPPlayerListener.IOnGetRemainTimeBeforePlayListener
    {
        @Override
        public void onVideoFrameOut(ITPPlayer iMediaPlayer, TPVideoFrameBuffer videoFrameBuffer) {
            // No thread switch here: the frame buffer is passed straight to the application
            // listener on the thread that delivered it, together with the player argument native
            // supplied.
            mPlayerListeners.onVideoFrameOut(iMediaPlayer, videoFrameBuffer);
        }

        @Override
        public void onAudioFrameOut(ITPPlayer iMediaPlayer, TPAudioFrameBuffer audioFrameBuffer) {
            mPlayerListeners.onAudioFrameOut(iMediaPlayer, audioFrameBuffer);
        }

        @Override
        public void onSubtitleDataOut(ITPPlayer iMediaPlayer, TPSubtitleData subtitleData) {
            mPlayerListeners.onSubtitleDataOut(iMediaPlayer, subtitleData);
        }

        @Override
        public long onGetRemainTimeBeforePlayMs(ITPPlayer iMediaPlayer) {
            // Must run synchronously because the listener's return value is handed back to native,
            // which a posted runnable could not provide; the player argument is replaced by this
            // TPPlayer.
            return mPlayerListeners.onGetRemainTimeBeforePlayMs(TPPlayer.this);
        }

        @Override
        public void onPrepared(final ITPPlayer iTPPlayer) {
            // Posting happens here, so the application's onPrepared runs on the callback looper;
            // the posted callbacks that follow use the same pattern.
            postCallback(new Runnable() {
                @Override
                public void run() {
                    // The player passed to the listener is the enclosing TPPlayer, not the
                    // iTPPlayer argument native supplied.
                    outerPlayer().mPlayerListeners.onPrepared(outerPlayer());
                }
            });
        }

        @Override
        public void onCompletion(final ITPPlayer iTPPlayer)
        {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onCompletion(outerPlayer());
                }
            });
        }

        @Override
        public void onInfo(final ITPPlayer iTPPlayer, final int what, final TPOnInfoParam infoParam)
        {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onInfo(outerPlayer(), what, infoParam);
                }
            });
        }

        @Override
        public void onError(ITPPlayer iTPPlayer, @NonNull final TPError tpError)
        {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onError(outerPlayer(), tpError);
                }
            });
        }

        @Override
        public void onSeekComplete(final ITPPlayer iTPPlayer, final long positionMs)
        {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onSeekComplete(outerPlayer(), positionMs);
                }
            });
        }

        @Override
        public void onVideoSizeChanged(final ITPPlayer iTPPlayer, final int width, final int height)
        {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onVideoSizeChanged(outerPlayer(), width, height);
                }
            });
        }

        @Override
        public void onStopAsyncComplete(final ITPPlayer iTPPlayer) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onStopAsyncComplete(outerPlayer());
                }
            });
        }

        @Override
        public void onStateChanged(final ITPPlayer iTPPlayer, final int oldState, final int newState) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onStateChanged(outerPlayer(), oldState, newState);
                }
            });
        }

        @Override
        public void onDebugTrackingInfo(final ITPPlayer iTPPlayer, final TPDebugTrackingInfo debugTrackingInfo) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onDebugTrackingInfo(outerPlayer(), debugTrackingInfo);
                }
            });
        }

        @Override
        public void onSnapshotSuccess(final ITPPlayer iTPPlayer, final long requestSnapshotTime, final long actualSnapshotTime, @NonNull final TPVideoFrameBuffer tpVideoFrameBuffer) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onSnapshotSuccess(outerPlayer(), requestSnapshotTime, actualSnapshotTime, tpVideoFrameBuffer);
                }
            });
        }

        @Override
        public void onSnapshotFailed(final ITPPlayer iTPPlayer, final long requestSnapshotTime, @NonNull final TPError tpError) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onSnapshotFailed(outerPlayer(), requestSnapshotTime, tpError);
                }
            });
        }

        @Override
        public void onMediaAssetExpire(ITPPlayer iTPPlayer, final ITPMediaAssetRequest request) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    outerPlayer().mPlayerListeners.onMediaAssetExpire(outerPlayer(), request);
                }
            });
        }

        /**
         * Gives the anonymous runnables a direct reference to the enclosing player, since
         * TPPlayer.this there would name the Runnable's enclosing scope only indirectly.
         */
        private TPPlayer outerPlayer()
        {
            return TPPlayer.this;
        }
    }

    /**
     * Each declaration below is resolved by JNI against the loaded native library; a missing
     * binding throws UnsatisfiedLinkError at call time, which the wrappers above mostly catch.
     * Only native_createPlayer and native_removeTrack have their int result checked in this class.
     */
    private native int native_createPlayer(TPPlayerConstructParams params);
    private native int native_setSurface(Surface surface);
    private native void native_setAudioNormalizeVolumeParams(String paramsStr);
    private native void native_setAudioVolume(float volume);
    private native void native_setAudioMute(boolean audioMute);
    private native int native_setOnAudioFrameOutListener(ITPPlayerListener.IOnAudioFrameOutListener iAudioFrameOutListener);
    private native int native_setDataSource(ITPMediaAsset mediaAsset);
    private native int native_prepareAsync();
    private native int native_start();
    private native int native_pause();
    private native int native_stop();
    private native void native_stopAsync();
    private native void native_pauseDownload();
    private native void native_resumeDownload();
    private native int native_seekToAsync(long position, int seekMode, long timeOutMS);
    private native int native_selectTrackAsync(int internalTrackIndex, long timeOutMS);
    private native int native_deselectTrackAsync(int internalTrackIndex, long timeOutMS);
    private native TPTrackInfo[] native_getTrackInfo();
    private native int native_selectProgramAsync(int programId, long timeOutMS);
    private native TPProgramInfo[] native_getProgramInfo();
    private native long native_getCurrentPositionMs();
    private native long native_getDurationMs();
    private native long native_getAvailablePositionMs();
    private native int native_setOnPreparedListener(ITPPlayerListener.IOnPreparedListener iOnPreparedListener);
    private native int native_setOnCompletionListener(ITPPlayerListener.IOnCompletionListener iOnCompletionListener);
    private native int native_setOnInfoListener(ITPPlayerListener.IOnInfoListener iOnInfoListener);
    private native int native_setOnErrorListener(ITPPlayerListener.IOnErrorListener iOnErrorListener);
    private native int native_setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener iOnSeekCompleteListener);
    private native int native_setOnVideoFrameOutListener(ITPPlayerListener.IOnVideoFrameOutListener iVideoFrameOutListener);
    private native int native_setOnSubtitleDataOutListener(ITPPlayerListener.IOnSubtitleDataOutListener iOntSubtitleDataOutListener);
    private native int native_setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener iVideoSizeChangedListener);
    private native int native_setOnStopAsyncCompleteListener(ITPPlayerListener.IOnStopAsyncCompleteListener iStopAsyncCompleteListener);
    private native int native_setOnStateChangedListener(ITPPlayerListener.IOnStateChangedListener iOnStateChangedListener);
    private native int native_addOptionalParam(TPOptionalParam param);
    private native void native_setPlaySpeedRatio(float speed);
    private native void native_setLoopback(boolean loopBack, long startPositionMs, long endPositionMs);
    private native void native_setRichMediaSynchronizer(ITPRichMediaSynchronizer itpRichMediaSynchronizer);
    private native int native_snapshotAsync(TPSnapshotParams params, long timeOutMS);
    private native int native_setOnDebugTrackingInfoListener(ITPPlayerListener.IOnDebugTrackingInfoListener listener);
    private native int native_setOnSnapshotListener(ITPPlayerListener.IOnSnapshotListener onSnapshotListener);
    private native int native_setOnMediaAssetExpireListener(ITPPlayerListener.IOnMediaAssetExpireListener oIOnMediaAssetExpireListener);
    private native int native_setOnGetRemainTimeBeforePlayListener(ITPPlayerListener.IOnGetRemainTimeBeforePlayListener listener);
    private native ITPReportExtendedController native_getReportExtendedController();
    private native ITPBusinessReportManager native_getReportManager();
    private native int native_addAudioTrackSource(ITPMediaAsset mediaAsset, String trackName);
    private native int native_addSubtitleTrackSource(ITPMediaAsset mediaAsset, String trackName);
    private native int native_removeTrack(int internalTrackIndex);
    private native int native_setLogTagPrefix(String logTagPrefix);
    private native String native_getProperty(String propertyName);
    private native int native_getPlayerCoreType();
    private native void native_release();
    private native void native_reset();
    private native int native_getHeight();
    private native int native_getWidth();
    private native int native_switchDataSourceAsync(ITPMediaAsset mediaAsset, int mediaIndex, long timeOutMS);
    private native int native_switchDataSourceAndSelectTrackAsync(ITPMediaAsset mediaAsset, int mediaIndex, int[] internalTrackIndexArray, long timeOutMS);
}
