/*
 * Keeps one player's playback position in step with a reference clock. That clock is another
 * synchronizer acting as master, an external clock getter, or the host's own position when this
 * instance is a root with slaves. Synchronizers link into a tree: setting a master registers this
 * instance as that master's slave, and removal unlinks both sides. The public entry points post
 * their work onto the handler's looper, so links, config and the timer are changed on that one
 * thread. A root with slaves or an external clock runs a Timer that posts sync() every configured
 * interval. sync() refreshes clocks from the top down, then seeks or changes speed on each host
 * whose position has drifted past a strategy threshold.
 */
package com.tencent.thumbplayer.connection;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.thumbplayer.api.connection.ITPPlayerExternalSyncClockGetter;
import com.tencent.thumbplayer.api.connection.ITPPlayerSyncSource;
import com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer;
import com.tencent.thumbplayer.api.connection.TPPlayerSyncClock;
import com.tencent.thumbplayer.api.connection.TPPlayerSyncStrategy;
import com.tencent.thumbplayer.api.player.ITPPlayer;
import com.tencent.thumbplayer.common.log.TPLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TPPlayerSynchronizer implements ITPPlayerSynchronizer {
    private final String mTag = this.toString();
    /**
     * Held weakly, so once the player is collected, sync and recoverSpeedRatio leave it alone and
     * the root clock stops updating.
     */
    private final WeakReference<ITPPlayer> mHost;
    // 如果 master != null，使用同步时钟源（上流的 ctx）+ config 的 offset 同步
    private TPPlayerSynchronizer mMaster = null;
    // 同步 config
    private Config mConfig = new Config();
    // 没有 master 且 slaves 不为空时，创建定时器，每隔 interval 同步一次 slave 的时钟
    private final List<TPPlayerSynchronizer> mSlaves = new ArrayList<>();
    // 外部设置的时钟发生器
    private ITPPlayerExternalSyncClockGetter mExternalSyncClockGetter = null;
    /**
     * Fields are not locked; the reset and setConfig paths, the timer callback and the source
     * changes all reach them through posts to this handler.
     */
    final Handler mHandler;
    // player 原始比例
    private float mOriginalSpeedRatio = 1.0f;
    // 上一次同步操作时 player 的比例，如果需要再次同步时发现 player 比例已经和该值相同，不进行重新设置
    private float mSyncSpeedRatio = 1.0f;
    // timer，不再需要同步时释放
    Timer mTimer = null;
    // 同步时钟
    private final TPPlayerSyncClock mSyncClock = new TPPlayerSyncClock();

    public TPPlayerSynchronizer(ITPPlayer host, Looper looper) {
        mHost = new WeakReference<>(host);
        mHandler = new Handler(looper);
        TPLogUtil.i(mTag, "TPPlayerSynchronizer construct, host:" + host);
    }

    @Override
    public void setSyncSource(@Nullable ITPPlayerSyncSource source) {
        // Old master is dropped, external clock cleared and speed restored before the new source
        // is applied, so a null or unknown source leaves this instance detached at its original
        // speed.
        mHandler.post(() -> {
            removeSync(mMaster);
            mExternalSyncClockGetter = null;
            recoverSpeedRatio();

            if (source instanceof ITPPlayerExternalSyncClockGetter) {
                setExternalSyncClockGetter((ITPPlayerExternalSyncClockGetter) source);
            } else if (source instanceof ITPPlayerSynchronizer) {
                setMasterSync((ITPPlayerSynchronizer) source);
            } else {
                TPLogUtil.w(mTag, "unknown sync source type");
            }
        });
    }

    @Override
    public void handoverSync(@NonNull ITPPlayerSynchronizer sync) {
        mHandler.post(() -> {
            if (sync == this) {
                TPLogUtil.w(mTag, "handoverSync, sync == this");
                return;
            }

            TPLogUtil.i(mTag, "handoverSync, sync => " + sync);

            // Config is passed before the master link so that the new synchronizer's first syncs
            // already use this offset.
            if (mMaster != null) {
                sync.setConfig(mConfig);
                ((TPPlayerSynchronizer) sync).setMasterSync(mMaster);
            }
            // addSlaveSync points each slave at the new synchronizer without unlinking it from
            // this one; resetInner below then clears this side, and the slaves' removeSync(this)
            // finds no link left.
            for (TPPlayerSynchronizer slave : mSlaves) {
                if (null == slave) {
                    continue;
                }
                ((TPPlayerSynchronizer) sync).addSlaveSync(slave);
            }
            ((TPPlayerSynchronizer) sync).setExternalSyncClockGetter(mExternalSyncClockGetter);
            resetInner();
        });
    }

    @Override
    public void reset() {
        // Drops pending posted work, including queued timer syncs and earlier setConfig or source
        // changes, before the reset runs.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(() -> resetInner());
    }

    public void resetInner() {
        TPLogUtil.i(mTag, "reset");

        if (mMaster != null) {
            mMaster.removeSync(this);
            mMaster = null;
            mConfig = new Config();
        }
        // Iterates a copy because slave.removeSync(this) calls back into this.removeSync, which
        // removes the slave from mSlaves.
        for (TPPlayerSynchronizer slave : new ArrayList<>(mSlaves)) {
            if (null == slave) {
                continue;
            }
            slave.removeSync(this);
        }
        mSlaves.clear();
        mExternalSyncClockGetter = null;
        recoverSpeedRatio();

        updateTimer();
    }

    @Override
    public void setConfig(@NonNull Config config) {
        mHandler.post(() -> {
            if (mConfig.equals(config)) {
                return;
            }
            mConfig = config;
            TPLogUtil.i(mTag, "update Config, offset:" + config.getOffsetMs());

            // A root without an external clock has nothing to follow, so it only picks up the new
            // config on its next timer tick.
            if (mMaster != null || mExternalSyncClockGetter != null) {
                sync();
            }
        });
    }

    /**
     * addSlaveSync and setMasterSync call each other; the duplicate checks end the loop:
     * A.setMasterSync(B) sets mMaster, B.addSlaveSync(A) adds A and calls A.setMasterSync(B),
     * which returns because mMaster is already B.
     */
    private void addSlaveSync(ITPPlayerSynchronizer sync) {
        if (sync == this) {
            TPLogUtil.w(mTag, "addSlaveSync, sync == this");
            return;
        }

        for (TPPlayerSynchronizer slave : mSlaves) {
            if (slave == sync) {
                TPLogUtil.w(mTag, "addSlaveSync, sync in mSlaves");
                return;
            }
        }
        mSlaves.add((TPPlayerSynchronizer) sync);
        ((TPPlayerSynchronizer) sync).setMasterSync(this);
        TPLogUtil.i(mTag, "addSlaveSync, => slave:" + sync);

        updateTimer();
    }

    private void setMasterSync(ITPPlayerSynchronizer sync) {
        if (sync == this) {
            TPLogUtil.w(mTag, "setMasterSync, sync == this");
            return;
        }
        if (mMaster == sync) {
            TPLogUtil.w(mTag, "setMasterSync, sync == master");
            return;
        }
        // A null master means detach from the current master, if there is one.
        if (sync == null) {
            TPLogUtil.w(mTag, "setMasterSync, sync == null");

            removeSync(mMaster);
            return;
        }

        mMaster = (TPPlayerSynchronizer) sync;
        mMaster.addSlaveSync(this);
        TPLogUtil.i(mTag, "setMasterSync, => master:" + sync);

        updateTimer();
    }

    private void removeSync(ITPPlayerSynchronizer sync) {
        if (sync == this) {
            TPLogUtil.w(mTag, "removeSync, sync == this");
            return;
        }
        // mMaster is cleared before calling back, so when the former master calls removeSync(this)
        // again, this side finds no link and the mutual recursion stops after one round.
        if (mMaster != null && mMaster == sync) {
            mMaster = null;
            mConfig = new Config();
            TPLogUtil.i(mTag, "removeSync, => master:" + sync);

            recoverSpeedRatio();

            ((TPPlayerSynchronizer) sync).removeSync(this);
        } else {
            Iterator<TPPlayerSynchronizer> it = mSlaves.iterator();
            while (it.hasNext()) {
                TPPlayerSynchronizer slave = it.next();
                // A sync that is neither the master nor a slave, including null, matches nothing
                // here and only refreshes the timer.
                if (slave == null || slave != sync) {
                    continue;
                }

                it.remove();
                TPLogUtil.i(mTag, "removeSync, => slave:" + sync);
                ((TPPlayerSynchronizer) sync).removeSync(this);
                break;
            }
        }
        updateTimer();
    }

    private void setExternalSyncClockGetter(@Nullable ITPPlayerExternalSyncClockGetter getter) {
        mExternalSyncClockGetter = getter;
        TPLogUtil.i(mTag, "setExternalSyncClockGetter, getter:" + getter);
        updateTimer();
    }

    /**
     * Only a top-level instance drives syncs: a follower with a master holds no timer, because its
     * master's sync() recurses into it.
     */
    private void updateTimer() {
        boolean holdTimer;
        if (mMaster != null) {
            holdTimer = false;
            TPLogUtil.i(mTag, "has master, holdTimer:" + holdTimer);
        } else if (mExternalSyncClockGetter != null) {
            holdTimer = true;
            TPLogUtil.i(mTag, "has externalClock, holdTimer:" + holdTimer);
        } else {
            holdTimer = !mSlaves.isEmpty();
            TPLogUtil.i(mTag, "slaves count:" + mSlaves.size() + ", holdTimer:" + holdTimer);
        }

        if (holdTimer && null == mTimer) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(() -> {
                        // A task already queued can run after the timer was released; this check
                        // drops it.
                        if (null == mTimer) {
                            return;
                        }
                        sync();
                    });
                }
            }, 0, mConfig.getIntervalMs());
            TPLogUtil.i(mTag, "create timer:" + mTimer);
        } else if (!holdTimer && null != mTimer) {
            TPLogUtil.i(mTag, "release timer:" + mTimer);
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Own clock is refreshed before recursing, so slaves read this tick's values from
     * getSyncClockCtx.
     */
    final void sync() {
        updateSyncClockCtx();
        Iterator<TPPlayerSynchronizer> it = mSlaves.iterator();
        while (it.hasNext()) {
            TPPlayerSynchronizer slave = it.next();
            if (null == slave) {
                it.remove();
            } else {
                slave.sync();
            }
        }

        ITPPlayer host = mHost.get();
        do {
            if (host == null) {
                break;
            }

            long currentSystemTime = getSyncClockCtx().getSystemTimeSince1970Ms();
            long masterGapMs = 0;
            // The clock is projected forward by the time elapsed since it was sampled; e.g.
            // sampled at 10000 with position 5000, now 10040, gives masterPos 5040, and a host at
            // 5300 gives posGapMs 260, meaning ahead. A zero system time skips that projection.
            if (currentSystemTime > 0) {
                masterGapMs = System.currentTimeMillis() - currentSystemTime;
            }
            long masterPos = masterGapMs + getSyncClockCtx().getPlayerPositionMs();
            long posGapMs = host.getCurrentPositionMs() - masterPos;

            TPPlayerSyncStrategy.SyncAction action = getSyncAction(posGapMs);
            if (null == action) {
                break;
            }

            // type 1: seek
            if (action.getType() == 1) {
                host.seekToAsync(masterPos, 3);
                TPLogUtil.i(mTag, "posGapMs:" + posGapMs + ", seek to:" + masterPos);
                break;
            }
            // type 0: 调整播放速率
            if (action.getType() != 0) {
                break;
            }
            // The action's factor scales the original ratio, e.g. 0.9 with an original of 1.5
            // gives 1.35.
            float speedRatio = (Float) action.getParam() * mOriginalSpeedRatio;
            // The host is only touched when the ratio differs from the last one applied.
            if (Float.compare(speedRatio, mSyncSpeedRatio) != 0) {
                host.setPlaySpeedRatio(speedRatio);
                TPLogUtil.i(mTag, "posGapMs:" + posGapMs + ", sync speed:" + mSyncSpeedRatio + "=>" + speedRatio);
                mSyncSpeedRatio = speedRatio;
            }
        } while (false);
    }

    /**
     * The strategy map is keyed by signed gap thresholds. A positive gap walks keys from largest
     * down, a negative or zero gap from smallest up. The walk stops at the first key of the other
     * sign and returns the first key whose size the gap reaches. With keys -500, -100, 100, 500, a
     * gap of 260 skips 500 and returns 100's action; a gap of -50 skips both negatives and stops
     * at 100, giving null.
     */
    private TPPlayerSyncStrategy.SyncAction getSyncAction(long posGapMs) {
        long posGapMsAbs = Math.abs(posGapMs);
        Set<Map.Entry<Long, TPPlayerSyncStrategy.SyncAction>> entrySet;
        if (posGapMs > 0) {
            entrySet = mConfig.getStrategy().getStrategyMap().descendingMap().entrySet();
        } else {
            entrySet = mConfig.getStrategy().getStrategyMap().entrySet();
        }

        for (Map.Entry<Long, TPPlayerSyncStrategy.SyncAction> entry : entrySet) {
            // A gap of 0 always stops here, so an exact match yields no action.
            if (entry.getKey() * posGapMs <= 0) {
                // 方向不一致
                break;
            }
            if (posGapMsAbs >= Math.abs(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void updateSyncClockCtx() {
        if (mMaster != null) {
            TPPlayerSyncClock masterCtx = mMaster.getSyncClockCtx();
            // The follower's target position is the master's minus the offset, e.g. 5000 with
            // offset 200 gives 4800. The system time is shared so sync can project it forward.
            mSyncClock.setPlayerPositionMs(masterCtx.getPlayerPositionMs() - mConfig.getOffsetMs());
            mSyncClock.setSystemTimeSince1970Ms(masterCtx.getSystemTimeSince1970Ms());
        } else if (mExternalSyncClockGetter != null) {
            TPPlayerSyncClock masterCtx = mExternalSyncClockGetter.getExternalSyncClock();
            mSyncClock.setPlayerPositionMs(masterCtx.getPlayerPositionMs() - mConfig.getOffsetMs());
            mSyncClock.setSystemTimeSince1970Ms(masterCtx.getSystemTimeSince1970Ms());
        } else {
            // A root samples its own host, so its own gap in sync is only the time between these
            // two reads.
            ITPPlayer host = mHost.get();
            if (host != null) {
                mSyncClock.setPlayerPositionMs(host.getCurrentPositionMs());
                mSyncClock.setSystemTimeSince1970Ms(System.currentTimeMillis());
            } else {
                TPLogUtil.w(mTag, "updateSyncClockCtx failed");
            }
        }
    }

    private TPPlayerSyncClock getSyncClockCtx() {
        return mSyncClock;
    }

    /**
     * Sets the base that speed factors scale and recoverSpeedRatio restores; it does not change
     * the host's speed by itself.
     */
    public void setOriginalSpeedRatio(float ratio) {
        mOriginalSpeedRatio = ratio;
    }

    private void recoverSpeedRatio() {
        ITPPlayer host = mHost.get();
        if (host == null) {
            return;
        }

        host.setPlaySpeedRatio(mOriginalSpeedRatio);
        TPLogUtil.i(mTag, "recover speed ratio, " + mSyncSpeedRatio + "=>" + mOriginalSpeedRatio);
        // Resetting the last applied ratio makes the next speed action compare against the
        // restored speed.
        mSyncSpeedRatio = mOriginalSpeedRatio;
    }
}
