/*
 * Holds two non-final transition ids, which are consecutive: 2131886080 and 2131886081.
 */
package com.tencent.wemeet.sdk;

public final class R$transition {
        public static int activity_fade = 2131886080;
        public static int activity_slide = 2131886081;

        private R$transition() {
        }
    }
