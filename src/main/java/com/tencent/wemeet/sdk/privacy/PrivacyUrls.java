/*
 * Supplies the addresses of the privacy policy, the service terms, data-collection notices and
 * related documents. Most addresses are fixed strings. The policy and service-terms pages append a
 * language code from getWebLanguage. The regional policy and declaration pages choose between two
 * fixed addresses by whether LocaleManager reports a Chinese language. Each call recomputes its
 * result, so a language change applies from the next call.
 */
package com.tencent.wemeet.sdk.privacy;

import com.tencent.wemeet.sdk.base.LocaleManager;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

public final class PrivacyUrls {
    /**
     * All the methods are static, so this instance carries no state.
     */
    public static final PrivacyUrls INSTANCE = new PrivacyUrls();

    private PrivacyUrls() {
    }

    public static String getKidsPrivacyPolicyUrl() {
        return "https://privacy.portal.example/mb/policy/kids-privacypolicy";
    }

    public static String getPrivacyPolicyUrl() {
        // Only the lang parameter varies: a selected "ja" yields lang=ja, and an unmapped language
        // yields lang=zh-CN.
        return "https://intl.conference.example/df/redirect.html?page=privacy&region=df&lang=" + getWebLanguage() + "&district=1";
    }

    public static String getServiceTermsUrl() {
        return "https://intl.conference.example/df/redirect.html?page=service&region=df&lang=" + getWebLanguage() + "&district=1";
    }

    public static String getDataCollectionUrl() {
        return "https://privacy.portal.example/document/preview/2dafe02ea68c4c0b8d9b428a36c6f7eb";
    }

    public static String getThirdPartyShareUrl() {
        return "https://privacy.portal.example/document/preview/086e36a8493545cc9c6032dd4ab0159e";
    }

    public static String getPersonalInfoUrl() {
        return "https://privacy.portal.example/document/preview/7c31b216b59841e6ba31e05c93b353ee";
    }

    public static String getRegionalPrivacyPolicyUrl() {
        // A Chinese language selects the Chinese document; any other language gets the English
        // page.
        return LocaleManager.INSTANCE.isChineseLanguage() ? "https://privacy.portal.example/document/preview/4467add90f9d4baaabd790cb1cb08b26" : "https://www.conference.example/privacy-policy-en.html?&district=0";
    }

    public static String getDeclarationUrl() {
        return LocaleManager.INSTANCE.isChineseLanguage() ? "https://www.conference.example/declare.html?&district=0" : "https://www.conference.example/declare-en.html?&district=0";
    }

    public static String getSecurityPolicyUrl() {
        return "https://privacy.portal.example/document/preview/8f04105d68304fc8b7fa0adcd4b991ea";
    }

    // Maps the app's selected language to the language code used by the web pages
    public static String getWebLanguage() {
        // The selected language may be null, in which case the switch is skipped and the result
        // falls back to zh-CN.
        String androidLanguage = LocaleManager.INSTANCE.getSelectedLanguage();
        String target = null;
        if (androidLanguage != null) {
            // Switching on hashCode and then confirming with equals matches only the exact
            // lowercase strings listed. Another string with the same hash breaks out with target
            // still null.
            switch (androidLanguage.hashCode()) {
                case 3383:
                    if (androidLanguage.equals("ja")) {
                        target = "ja";
                        break;
                    } else {
                        break;
                    }
                case 3428:
                    if (androidLanguage.equals("ko")) {
                        target = "ko";
                        break;
                    } else {
                        break;
                    }
                case 3494:
                    if (androidLanguage.equals("ms")) {
                        target = "ms";
                        break;
                    } else {
                        break;
                    }
                case 96599618:
                    // Only the exact value "en-us" maps to "en"; a value such as "en-gb" falls
                    // back to "zh-CN".
                    if (androidLanguage.equals("en-us")) {
                        target = "en";
                        break;
                    } else {
                        break;
                    }
                case 115814250:
                    if (androidLanguage.equals("zh-cn")) {
                        target = "zh-CN";
                        break;
                    } else {
                        break;
                    }
                case 115814766:
                    // The app's "zh-tc" value is sent to the web pages as "zh-TW".
                    if (androidLanguage.equals("zh-tc")) {
                        target = "zh-TW";
                        break;
                    } else {
                        break;
                    }
            }
        }
        // Matching is case-sensitive, so "JA" also ends here as "zh-CN".
        String webLanguage = target == null ? "zh-CN" : target;
        LogTag.Companion companion = LogTag.Companion;
        // Both the input and the mapped code are logged on every call, which means each time a
        // policy or terms address is built.
        LoggerHolder.log(6, companion.getDEFAULT().getName(), "androidLanguage=" + androidLanguage, null, "WemeetPrivacyData.kt", "getWebLanguage", 83);
        LoggerHolder.log(6, companion.getDEFAULT().getName(), "webLanguage=" + webLanguage, null, "WemeetPrivacyData.kt", "getWebLanguage", 84);
        return webLanguage;
    }
}
