/*
 * Holds four non-final XML resource ids whose values do not follow declaration order, ranging from
 * 2131951619 to 2131951634.
 */
package com.tencent.wemeet.sdk;

public final class R$xml {
        public static int inmeeting_multi_device_info_scene = 2131951630;
        public static int network_security_config = 2131951619;
        public static int onet_plain_app_relay = 2131951634;
        public static int shortcuts = 2131951622;

        private R$xml() {
        }
    }
