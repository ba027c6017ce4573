/*
 * Drives an Android MediaPlayer that renders onto a VideoSurfaceView for a script-facing video
 * component, and reports start, completion and error events to a JavaScript callback as (type,
 * code) pairs. Playback needs two things: a prepared player and an existing surface. start()
 * records the request in seekOnPrepared when the player is not ready, surfaceCreated triggers
 * loading through MosaicManager's video loader, and onPrepared then seeks and starts. The loader
 * resolves videoUrl to a path, which is given to setDataSource before prepareAsync. When the
 * surface is destroyed, the current position is saved and the player paused, so a later start
 * resumes from savedPosition.
 */
package com.tencent.ams.mosaic.jsengine.component.video;

import manager.MosaicManager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ams.hippo.quickjs.android.j_2;
import com.tencent.ams.mosaic.jsengine.component.BaseComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import util.Logger;
import util.NetworkUtils;

/**
 * 创意引擎-video组件
 */
@SuppressWarnings("Convert2Lambda")
public class VideoComponentImpl extends BaseComponent implements MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        SurfaceHolder.Callback {

    private static final String TAG = "VideoComponentImpl";

    /**
     * The states are plain ints and are compared with <= in surfaceCreated, so ERROR (-1), IDLE,
     * PREPARING and PREPARED all count as not yet playing there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {
        int STATE_IDLE = 0;
        int STATE_PREPARING = 1;
        int STATE_PREPARED = 2;
        int STATE_PLAYING = 3;
        int STATE_PAUSED = 4;
        int STATE_COMPLETED = 5;
        @SuppressWarnings("unused")
        int STATE_ERROR = -1;
    }

    /**
     * Sent as the first argument of the JS callback; the second argument is 0, or a fail reason
     * for PLAY_ERROR.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayEventType {
        int PLAY_START = 1;
        int PLAY_COMPLETE = 2;
        int PLAY_ERROR = 3;
    }

    /**
     * Holds one of the PlayerState values and is updated by the prepare, seek, completion and
     * error paths.
     */
    private int playerState;
    private String videoUrl;

    private j_2 jsCallback;

    /**
     * Playback position in milliseconds, captured in surfaceDestroyed and reset to 0 after start()
     * or onPrepared uses it.
     */
    private int savedPosition;
    private Context context;

    private MediaPlayer mediaPlayer;

    private String scaleType;
    private boolean looping;
    private VideoSurfaceView surfaceView;

    private int surfaceWidth; // surface宽度
    private int surfaceHeight; // surface高度

    /**
     * Set by start() when the player is not ready, so that onPrepared begins playback as soon as
     * preparation finishes.
     */
    private boolean seekOnPrepared;
    /**
     * True between surfaceCreated and surfaceDestroyed; start() only plays or loads while it is
     * true.
     */
    private boolean surfaceReady;

    @SuppressWarnings("SameParameterValue")
    private void callbackJsPlayEvent(int type, int code) {
        if (jsCallback != null) {
            Object[] params = {
                    type,
                    code
            };
            getJSEngine().callJsFunction(jsCallback, params, null);
        }
    }

    @Nullable
    private Configuration getConfiguration() {
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                return resources.getConfiguration();
            }
        }
        return null;
    }

    /**
     * True only for PREPARED, PLAYING, PAUSED and COMPLETED, the states in which start or seek may
     * be called.
     */
    private boolean isPlayerReady() {
        return (mediaPlayer != null) && (playerState != PlayerState.STATE_ERROR)
                && (playerState != PlayerState.STATE_IDLE) && (playerState != PlayerState.STATE_PREPARING);
    }

    /**
     * Registered as the seek-complete listener, so playback after a seek begins at the new
     * position rather than the old one.
     */
    private void startOnSeekComplete(MediaPlayer mp) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void loadAndOpenVideo() {
        Logger.debug(TAG, "openVideo");
        // With no URL, nothing is loaded and no error is reported.
        if (videoUrl != null) {
            MosaicManager.VideoLoader resourceManager = MosaicManager.getInstance().getVideoLoader();
            resourceManager.loadVideo(videoUrl, new MosaicManager.VideoLoader.LoadListener() {
                @Override
                public void onLoadStart() {
                    Logger.debug(TAG, "load video start");
                }

                @Override
                public void onLoadFinish(String videoPath) {
                    Logger.debug(TAG, "load video finish: " + videoPath);
                    // An empty path or the literal "null" counts as a load failure and is reported
                    // as LOAD_FAILED.
                    if (TextUtils.isEmpty(videoPath) || "null".equals(videoPath)) { // "null"代表加载失败
                        notifyPlayError(VideoComponent$PlayFailReason.LOAD_FAILED);
                    } else {
                        setDataSourceAndPrepare(videoPath);
                    }
                }
            });
        }
    }

    private void setDataSourceAndPrepare(String url) {
        Logger.info(TAG, "openVideo: " + url);
        try {
            // Reset returns the player to idle, so setDataSource is allowed again when the surface
            // is recreated and the video reloads.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(url));
            if (VideoComponent$ScaleType.FIT_XY.equals(scaleType)) {
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            } else {
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
            // Looping is handled by onCompletion calling start(), so the completion event still
            // fires once per loop.
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync succeeds; if an exception is thrown, the state stays
            // unchanged and OTHER is reported.
            playerState = PlayerState.STATE_PREPARING;
        } catch (Exception e) {
            Logger.error(TAG, "play failed", e);
            notifyPlayError(VideoComponent$PlayFailReason.OTHER);
        }
    }

    private void notifyPlayComplete() {
        if (jsCallback != null) {
            callbackJsPlayEvent(PlayEventType.PLAY_COMPLETE, 0);
        }
    }

    private void notifyPlayError(int reason) {
        if (jsCallback != null) {
            callbackJsPlayEvent(PlayEventType.PLAY_ERROR, reason);
        }
    }

    private void notifyPlayStart() {
        if (jsCallback != null) {
            callbackJsPlayEvent(PlayEventType.PLAY_START, 0);
        }
    }

    /**
     * Both orientations apply the same scale type and the player's current video size.
     */
    private void updateVideoLayout(Configuration configuration) {
        if (surfaceView != null && mediaPlayer != null) {
            boolean isPortrait = false;
            if (configuration != null) {
                isPortrait = (configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
            }
            if (isPortrait) {
                surfaceView.setScaleType(scaleType);
                surfaceView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            } else {
                surfaceView.setScaleType(scaleType);
                surfaceView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }
        }
    }

    private void seekAndStart(int position) {
        Logger.info(TAG, "start position: " + position);
        try {
            // A position of 0 starts at once; a positive position only issues the seek, and
            // startOnSeekComplete starts playback afterwards.
            if (position > 0) {
                mediaPlayer.setOnSeekCompleteListener(this::startOnSeekComplete);
                // SEEK_CLOSEST exists from API 26 and seeks to the nearest frame; the older seekTo
                // may land on a sync frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(position);
                }
            } else {
                mediaPlayer.start();
            }
            // Start is reported and the state becomes PLAYING as soon as start or seek is
            // requested, not when the seek completes.
            notifyPlayStart();
            playerState = PlayerState.STATE_PLAYING;
        } catch (Throwable t) {
            Logger.info(TAG, "seekAndStart failed: " + t);
            playerState = PlayerState.STATE_ERROR;
            notifyPlayError(VideoComponent$PlayFailReason.OTHER);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this.surfaceView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.info(TAG, "onCompletion");
        // Ignores a repeated completion callback so PLAY_COMPLETE is sent only once per run.
        if (playerState == PlayerState.STATE_COMPLETED) {
            return;
        }
        playerState = PlayerState.STATE_COMPLETED;
        notifyPlayComplete();
        // COMPLETED counts as ready, so start() seeks from savedPosition (normally 0) and plays
        // again if the surface still exists.
        if (looping) {
            start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.info(TAG, String.format(Locale.getDefault(), "onError: what-%d, extra-%d", what, extra));
        // Errors after completion are swallowed; returning true marks the error as handled, so
        // MediaPlayer does not call onCompletion afterwards.
        if (playerState == PlayerState.STATE_COMPLETED) {
            return true;
        }
        playerState = PlayerState.STATE_ERROR;
        // The reason is chosen in order: no network first, then MEDIA_ERROR_UNKNOWN as
        // PLAYER_ERROR, otherwise OTHER.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            notifyPlayError(VideoComponent$PlayFailReason.NO_NETWORK);
        } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) { // 播放错误
            notifyPlayError(VideoComponent$PlayFailReason.PLAYER_ERROR);
        } else {
            notifyPlayError(VideoComponent$PlayFailReason.OTHER);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.info(TAG, "onPrepared");
        playerState = PlayerState.STATE_PREPARED;
        // Playback begins here only if start() asked for it before preparation finished.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (seekOnPrepared) {
                Logger.info(TAG, "onPrepared seekTo:" + savedPosition);
                seekAndStart(savedPosition);
                notifyPlayStart();
                playerState = PlayerState.STATE_PLAYING;
                savedPosition = 0;
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Logger.info(TAG, "onVideoSizeChanged width: " + width + ", height: " + height);
        updateVideoLayout(getConfiguration());
    }

    public void start() {
        Logger.info(TAG, "start");
        // If the player is ready but the surface is not, nothing happens now; surfaceCreated later
        // reloads the video or resumes it, depending on the state.
        if (isPlayerReady()) {
            if (surfaceReady) {
                seekAndStart(savedPosition);
                savedPosition = 0; // reset
            }
        } else {
            // With no surface, the state is forced to IDLE so that surfaceCreated (state <=
            // PREPARED) will load the video.
            seekOnPrepared = true;
            if (!surfaceReady) {
                playerState = PlayerState.STATE_IDLE;
            } else {
                loadAndOpenVideo();
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        Logger.debug(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        Logger.info(TAG, "surfaceCreated");

        if (surfaceView != null) {
            Configuration configuration = getConfiguration();
            // Outside portrait, including when no configuration is available, the view's height
            // and width are stored swapped.
            if ((configuration != null) && (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
                surfaceWidth = surfaceView.getWidth();
                surfaceHeight = surfaceView.getHeight();
            } else {
                surfaceWidth = surfaceView.getHeight();
                surfaceHeight = surfaceView.getWidth();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
        surfaceReady = true;
        // For example, ERROR (-1), IDLE (0), PREPARING (1) or PREPARED (2) reload the video,
        // PLAYING (3) resumes the existing player, and PAUSED or COMPLETED do nothing.
        if ((videoUrl != null) && (playerState <= PlayerState.STATE_PREPARED)) {
            loadAndOpenVideo();
            Logger.info(TAG, "surfaceCreated - openVideo mSavedPosition: " + savedPosition);
        } else if (playerState == PlayerState.STATE_PLAYING) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        Logger.debug(TAG, "surfaceDestroyed");
        surfaceReady = false;
        // The position is saved both while playing and while paused, so either state can resume
        // from the same point.
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying() || (playerState == PlayerState.STATE_PAUSED))) {
            savedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            Logger.debug(TAG, "surfaceDestroyed - mSavedPosition: " + savedPosition);
        }
    }

    @Override
    protected String tag() {
        return TAG;
    }

    /**
     * Passes null and zero sizes to the base component.
     */
    protected VideoComponentImpl() {
        super(null, null, 0.0F, 0.0F);
    }
}
