package com.tencent.wemeet.module.chat.view.bullet;

import android.view.View;

import com.tencent.wemeet.sdk.appcommon.Variant;

/**
 * 处理弹幕操作相关行为
 */
public interface BulletActionListener {
    /**
     *
     * @param span 每条弹幕的间隔时间
     */
    void setDelay(long span);

    /**
     *
     * @param autoScroll 弹幕消费完后是否再次从头开始滚动
     */
    void setAutoScroll(boolean autoScroll);

    /**
     * 开启弹幕滚动
     */
    void startBullets();

    /**
     *
     * @param paused 屏幕隐藏后是否暂停，true 则暂停弹幕滚动，否则弹幕继续滚动
     */
    void setPaused(boolean paused);

    /**
     * 停止动画
     */
    void stopBullets();

    /**
     * 清空数据
     */
    void clearBullets();

    /**
     * 弹幕开关
     * @param enable true开启弹幕，否则关闭弹幕
     */
    void setBulletEnabled(boolean enable);


    // ======================================================================
    // 弹幕滚动各个阶段回调
    // ======================================================================
    /**
     * 绑定view和数据
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void bindBulletItem(View view, Variant.Map data);

    /**
     * 播放动画前回调, 作为view播放动画前数据，状态设置的回调
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void showBulletItem(View view, Variant.Map data);


    /**
     * view 正式开始滚动动画时回调
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void onBulletShow(View view, Variant.Map data);


    /**
     * view 已经显示在屏幕上，可以滚动了，用于view的展示逻辑
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void onBulletExpose(View view, Variant.Map data);

    /**
     * view 滚动动画完成后回调，作为view滚动动画结束后的UI逻辑
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void hideBulletItem(View view, Variant.Map data);

    /**
     * 弹幕点击事件
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void onBulletClick(View view, Variant.Map data);

    /**
     * 弹幕长按事件
     * @param view 弹幕view
     * @param data 弹幕数据
     */
    void onBulletLongClick(View view, Variant.Map data);
}
