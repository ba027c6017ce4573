/*
 * Keeps a list of MediaCodecSurface entries for reuse. createSurface takes an idle entry, or
 * builds a new one at the given size, then marks it in use, stamps its time and makes it the
 * current entry. getFrameAvailable, getOutputTexture and getSurface all pass their calls to that
 * current entry. release marks every entry whose output texture matches as idle and pauses it. It
 * then frees idle entries unused for over an hour, or every idle entry when the latest
 * createSurface turned pooling off. mLock orders these steps on the list and the current entry.
 */
package com.tencent.xcast;

import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.tencent.avlab.sdk.Platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaCodecSurfacePool {
    /**
     * Entry chosen by the latest createSurface; it stays null until the first call, and release
     * does not clear it.
     */
    private  MediaCodecSurface mMediaCodecSurface;
    private List<MediaCodecSurface> mSurfacePoorList = null;
    private Object mLock=new Object();
    /**
     * Overwritten by each createSurface call and read by the cleanup pass in release.
     */
    private boolean mSurfacePoolEnabled=true;
    public MediaCodecSurfacePool() {
        mSurfacePoorList = Collections.synchronizedList(new ArrayList<MediaCodecSurface>());
    }

    @WorkerThread
    public  int createSurface(int width,int height,boolean poolEnabled){
        synchronized (mLock){
            mSurfacePoolEnabled=poolEnabled;
            int surfaceIndex=-1;
            int textureId=0;
            final int size = mSurfacePoorList.size();
            for(int i=0;i<size;i++){
                // There is no break, so the last idle index wins: with entries [used, idle, idle]
                // the pool reuses index 2.
                if(!mSurfacePoorList.get(i).mHasUsed)
                    surfaceIndex=i;
            }
            Platform.logInfo("createSurface size = "+size);
            if(surfaceIndex>-1){
                MediaCodecSurface hwPool=mSurfacePoorList.get(surfaceIndex);
                hwPool.mHasUsed=true;
                hwPool.mLastUseTime= SystemClock.elapsedRealtime();
                mMediaCodecSurface=hwPool;
                Platform.logInfo("has surface = "+surfaceIndex);
            }else{
                // Only a newly built entry runs createSurface on the surface; a reused entry skips
                // this call.
                MediaCodecSurface hwPool=new MediaCodecSurface(width,height);
                textureId = hwPool.createSurface();
                hwPool.mHasUsed=true;
                hwPool.mLastUseTime= SystemClock.elapsedRealtime();
                mMediaCodecSurface=hwPool;
                mSurfacePoorList.add(hwPool);
                Platform.logInfo("new MediaCodecSurface = "+hwPool.getOutputTexture());
            }
            return textureId;
        }

    }

    /**
     * These read the entry chosen by the latest createSurface under mLock.
     */
    @AnyThread
    public synchronized int getFrameAvailable(long timeoutUs){
        MediaCodecSurface surface;
        // Only the field is read under mLock; the wait for a frame runs outside it.
        synchronized (mLock){ surface = mMediaCodecSurface; }
        return surface.getFrameAvailable(timeoutUs);
    }

    @AnyThread
    public synchronized int getOutputTexture(){
        synchronized (mLock){ return mMediaCodecSurface.getOutputTexture(); }
    }

    @AnyThread
    public synchronized Surface getSurface(){
        synchronized (mLock){ return  mMediaCodecSurface.getSurface(); }
    }

    @AnyThread
    public void release(int textureId) {
        synchronized (mLock){
            final int size = mSurfacePoorList.size();
            Platform.logInfo("release size = "+size);
            for(int i=0;i<size;i++){
                MediaCodecSurface hwPool=mSurfacePoorList.get(i);
                // Every entry with this texture id is marked idle and paused, not just the first;
                // an id that matches nothing changes no entry here.
                if(hwPool.getOutputTexture()==textureId) {
                    hwPool.mHasUsed = false;
                    hwPool.mLastUseTime = SystemClock.elapsedRealtime();
                    hwPool.onPause();
                    Platform.logInfo("onPause = " + textureId + ",index = " + i);
                }
            }

            // 释放超过一小时未使用的surface，或在关闭复用时释放全部空闲surface
            for (int i = size-1 ; i >=0; i--) {
                // Walking from the end means remove() only shifts entries that were already
                // visited.
                MediaCodecSurface hwPool=mSurfacePoorList.get(i);
                long curTime= SystemClock.elapsedRealtime();
                // 60*60*1000 = 3,600,000 ms of elapsedRealtime. This removes only entries that
                // are not in use.
                if(!hwPool.mHasUsed && (curTime-hwPool.mLastUseTime>60*60*1000 || !mSurfacePoolEnabled)){
                    hwPool.release();
                    mSurfacePoorList.remove(hwPool);
                    Platform.logInfo("remove index "+i);
                }
            }
        }
    }
}
