/*
 * Builds the host view for a navigator: given a context and a variant whose map holds a "route_id"
 * integer, the creator makes a wrap-content NXViewRoot, inflates the navigator described by the
 * variant into it, logs the result, and returns the root paired with the route id.
 */
package com.tencent.wemeet.nxui.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.nxui.NXViewRoot;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

import kotlin.Pair;

public interface NXHostFragment extends NXSubEntry {
    Creator CREATOR = Creator.INSTANCE;

    final class Creator {
        static final Creator INSTANCE = new Creator();

        private Creator() {
        }

        /**
         * Returns null instead of a pair when either the context or the variant is null, so
         * callers must check the result before unpacking it.
         */
        public final Pair<View, Integer> createView(Context context, Variant variant) {
            if (context == null) {
                return null;
            }
            if (variant == null) {
                return null;
            }
            // The route id is read from the variant map before inflation and travels back as the
            // second element of the pair.
            int routeId = variant.asMap().getInt("route_id");
            NXViewRoot root = new NXViewRoot(context, null);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.inflateNavigator(variant);
            LoggerHolder.log(6, LogTag.Companion.getDEFAULT().getName(), "view root = " + root + ", navigatorContext = " + variant, (Throwable) null, "NXUIHostFragment.kt", "createView", 36);
            return new Pair<>(root, Integer.valueOf(routeId));
        }
    }
}
