package com.tencent.xcast;

/**
 * GLTexture的持有者和包装
 */
public interface GLTextureHolder extends RefCounted {

    /**
     * 获取纹理target，可以通过该函数判断是OES还是2D的纹理
     */
    int getTexTarget();

    /**
     * 锁定此纹理
     *
     * @return 锁定后的纹理ID，切勿缓存，在锁定和解锁区间内可用。
     */
    int lockTexture();

    /**
     * 解锁用
     */
    void unlockTexture();
}
