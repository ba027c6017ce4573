/*
 * Maps the device locale to simplified Chinese, traditional Chinese or English and keeps the
 * result in a static field. getLocale detects lazily on first use. refreshLocale forces a new
 * detection and replaces the cached value.
 */
package app.util;

import java.util.Locale;

public abstract class LocaleUtil {

    private static Locale cachedLocale;

    public static Locale refreshLocale() {
        cachedLocale = detectLocale();
        return cachedLocale;
    }

    public static Locale getLocale() {
        if (cachedLocale == null){
            refreshLocale();
        }
        return cachedLocale;
    }

    public static Locale detectLocale() {
        Locale locale = DeviceHelper.getCurrentLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        AppLogger.logVerbose("LocaleUtil","getDefaultAppLanguage language: ", language, " country: ", country);
        if (language == null) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        final String lang = language.toLowerCase();
        if(lang.equals("zh")) {
            // The language is lowercased, but the country is compared case-sensitively. For
            // example, "zh" with no country or "CN" gives simplified Chinese, while "zh" with "TW"
            // gives traditional.
            if (country == null || country.isEmpty() || country.equals("CN")) {
                return Locale.SIMPLIFIED_CHINESE;
            }
            return Locale.TRADITIONAL_CHINESE;
        }
        // Any other language, e.g. "fr", gives English.
        return Locale.ENGLISH;
    }

    public static boolean isChineseLocale() {
        try {
            return Locale.SIMPLIFIED_CHINESE.equals(LocaleUtil.getLocale())
                    || Locale.TRADITIONAL_CHINESE.equals(LocaleUtil.getLocale());
        } catch (Throwable t) {
            // Any failure during lookup is reported as not Chinese.
            AppLogger.logInfo("LocaleUtil","isAppLanguageChinese ", t);
        }
        return false;
    }
}
