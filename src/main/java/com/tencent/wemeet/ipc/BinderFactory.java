package com.tencent.wemeet.ipc;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 用于创建一个 Binder 对象
 */
public interface BinderFactory {

    /**
     * 根据给定的 [params] 创建一个 Binder
     *
     * @param params Binder 创建参数
     * @param callback Binder 创建完成后的回调
     */
    void createBinder(Bundle params, Function1<? super IBinder, Unit> callback);

    /**
     * Holds the default for getCreateOnUiThread as a static helper, so implementers can delegate
     * to it instead of repeating the constant.
     */
    abstract class BinderFactoryDefaults {

        /**
         * [createOnUiThread] 的默认实现
         *
         * 默认不在 UI 线程创建 Binder
         */
        public static boolean defaultCreateOnUiThread(BinderFactory factory) {
            return false;
        }
    }

    /**
     * 是否在 UI 线程中创建 binder
     */
    default boolean getCreateOnUiThread() {
        return BinderFactoryDefaults.defaultCreateOnUiThread(this);
    }
}
