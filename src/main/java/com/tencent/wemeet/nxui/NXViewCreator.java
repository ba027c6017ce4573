/*
 * Contract for building an NXView from a Variant and binding it to an Android View. It also
 * provides a shared holder whose static setup registers the system view mapping into a single
 * factory.
 */
package com.tencent.wemeet.nxui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.nxui.widget.NXSystemViewMapping;
import com.tencent.wemeet.sdk.appcommon.Variant;

public interface NXViewCreator {
    NXView createView(Context context, String type, ViewGroup parent, Variant component);
    void bindView(View view, String type, NXView nxView);

    /**
     * Interface fields are implicitly public static final, so every implementer shares this one
     * holder.
     */
    NXViewMappingHolder holder = NXViewMappingHolder.INSTANCE;

    final class NXViewMappingHolder {
        static final NXViewMappingHolder INSTANCE;
        private static final NXViewMappingFactory factory = new NXViewMappingFactory();

        private NXViewMappingHolder() {
        }

        static {
            NXViewMappingHolder nXViewMappingHolder = new NXViewMappingHolder();
            INSTANCE = nXViewMappingHolder;
            // This call works only because factory is declared above the static block, so its
            // initializer has already run.
            factory.registerMapping(NXSystemViewMapping.INSTANCE);
        }

        /**
         * Returns ViewMappingFactory
         *
         * @return ViewMappingFactory
         */
        public final NXViewMappingFactory getViewMappingFactory() {
            return factory;
        }
    }
}
