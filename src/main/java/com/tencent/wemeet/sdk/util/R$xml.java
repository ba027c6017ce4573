/*
 * Holds the IDs of two XML resources, which Resources.getXml opens as an XmlResourceParser.
 */
package com.tencent.wemeet.sdk.util;

public final class R$xml {
    private R$xml() {}

    public static int core_provider_config = 2131951623;
    public static int core_provider_config_restricted = 2131951635;
}
