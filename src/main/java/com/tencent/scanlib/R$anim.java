/*
 * Static holder for one animation identifier; the private constructor blocks instantiation.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$anim {

    private R$anim() {
    }

    public static int anim_show_icon = 0x7f01000e;

}
