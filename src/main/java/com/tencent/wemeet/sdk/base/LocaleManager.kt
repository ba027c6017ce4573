/*
 * Keeps the app's UI language as a key such as "zh-cn" or "en-us", stores it in default shared
 * preferences and maps it to a Locale that is pushed into a Resources configuration. initLocale
 * must run first. It merges the stored support list into supportedLocales and fills
 * selectedLanguage from the saved key, or from the system locale when none is saved. applyLocale,
 * getLocale, isLocaleChanged and the stat report all read that in-memory key. System locales are
 * matched to keys strictly first, then by language alone, with "en-us" as the fallback, and a
 * cached mainland switch decides whether a system-derived key is kept or turned into "zh-cn".
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.ProcessMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONArray
import org.json.JSONException
import java.util.LinkedHashMap
import java.util.Locale

object LocaleManager {
    /**
     * Preference key for the mainland switch; loadMainlandSwitch treats a missing value as true.
     */
    private const val ENABLE_MAINLAND_SWITCH_LOCALE_LANGUAGE = "enable_mainland_switch_locale_language"

    private const val EDITION_CHINESE = "Chinese"
    private const val EDITION_ENGLISH = "English"

    private const val LANGUAGE_ACTION_LOGO_PAGE_EXPLORE = "logopage_null_null_null_null_null_explore"
    private const val LANGUAGE_EDITION = "languageedition"

    // locale
    private val allLocales = mapOf(
        "zh-cn" to Locale.SIMPLIFIED_CHINESE,
        "zh-tc" to Locale.TRADITIONAL_CHINESE,
        "ja" to Locale.JAPANESE,
        "ko" to Locale.KOREAN,
        "en-us" to Locale.US,
        "ms" to Locale("ms")
    )
    /**
     * Iteration order matters: every matching loop returns the first hit, so "zh-cn" is tried
     * before "en-us". parseSupportList only adds entries, so both defaults always stay.
     */
    private var supportedLocales = linkedMapOf(
        "zh-cn" to Locale.SIMPLIFIED_CHINESE,
        "en-us" to Locale.US
    )

    /**
     * Holds a language key, or an empty string when auto-select was chosen, which makes initLocale
     * follow the system again on the next start.
     */
    private const val SELECTED_LANGUAGE = "selected_language"
    private const val MANUAL_SELECT_LANGUAGE_ENABLE = "manual_select_language_enable"
    /**
     * Becomes true only when saveLanguage gets an explicit choice; isLocaleChanged stops tracking
     * the system while it is set.
     */
    private const val IS_MANUAL_SELECT_LANGUAGE = "is_manual_select_language"
    /**
     * JSON array of language keys, for example ["zh-cn","ja"], read by parseSupportList.
     */
    private const val SUPPORT_LANGUAGE_KEYS = "support_language_keys"

    private val traditionalRegions = arrayListOf("TW", "HK", "MO")

    /**
     * Null until initLocale or setLanguage runs; applyLocale and isLocaleChanged then do nothing.
     */
    private var selectedLanguage: String? = null

    /**
     * Loaded once per process; a later setMainlandSwitchEnabled call does not update this cached
     * value until resetLocale drops it.
     */
    private var mainlandSwitchEnabled: Boolean? = null

    /** Drops the cached mainland switch, so the next locale query reads the stored one again. */
    fun resetLocale() {
        mainlandSwitchEnabled = null
    }

    private fun Context.getPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(this)

    fun setMainlandSwitchEnabled(context: Context, enabled: Boolean) {
        context.getPreferences()
            .edit {
                putBoolean(ENABLE_MAINLAND_SWITCH_LOCALE_LANGUAGE, enabled)
            }
    }

    private fun saveLanguage(context: Context, language: String, isAutoSelect: Boolean) {
        // With auto-select the passed language is ignored, and the in-memory key comes from the
        // device locale through resolveLanguageKey.
        selectedLanguage = if (isAutoSelect) resolveLanguageKey(detectSystemLanguageKey()) else language
        // commit writes synchronously, so the choice is on disk before setLanguage applies it.
        context
            .getPreferences().edit()
            .putString(SELECTED_LANGUAGE, if (isAutoSelect) "" else language)
            .putBoolean(IS_MANUAL_SELECT_LANGUAGE, isAutoSelect.not())
            .commit()
    }

    /**
     * Example: a stored ["ja","xx","en-us"] appends "ja" after the defaults, skips the unknown
     * "xx", and re-puts "en-us" without moving it, since LinkedHashMap keeps the first insertion
     * order.
     */
    private fun parseSupportList() {
        val supportStr = AppGlobals.application.getPreferences().getString(SUPPORT_LANGUAGE_KEYS, "")
        LoggerHolder.d(LogTag.DEFAULT, "language_trace: supportStr=$supportStr")
        // A missing or empty list leaves supportedLocales as it is.
        if (supportStr.isNullOrEmpty()) return

        // On malformed JSON, entries parsed before the bad element stay added and the error is
        // only logged.
        try {
            val langList = JSONArray(supportStr)
            for (i in 0 until langList.length()) {
                val languageKey = langList.getString(i)
                val locale = allLocales[languageKey]
                if (locale != null) {
                    supportedLocales[languageKey] = locale
                }
            }
        } catch (e: JSONException) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "language_trace: $e",
                null,
                "LocaleManager.kt",
                "parseSupportListStr",
                88
            )
        }
        LoggerHolder.d(LogTag.DEFAULT, "language_trace: supportLocalMap=$supportedLocales")
    }

    /**
     * The first call reads the application's preferences; later calls use the cache until
     * resetLocale clears it.
     */
    private fun isMainlandSwitchEnabled() : Boolean {
        if (mainlandSwitchEnabled == null) {
            mainlandSwitchEnabled = loadMainlandSwitch(AppGlobals.application)
        }
        return mainlandSwitchEnabled!!
    }

    private fun resolveLanguageKey(language: String): String {
        // With the switch on, "ja" stays "ja" but "zh-tc" becomes "zh-cn"; with the switch off,
        // every key becomes "zh-cn".
        return if (isMainlandSwitchEnabled() && "zh-tc" != language) language else "zh-cn"
    }

    private fun getSavedLanguage(context: Context): String? {
        // The default is an empty string, so "nothing saved" and "auto-select saved" look the same
        // to initLocale.
        return context.getPreferences().getString(SELECTED_LANGUAGE, "")
    }

    fun isAutoDetectType(type: String) : Boolean {
        return "auto" == type
    }

    /**
     * True for language "zh" with region TW, HK or MO, or with a Hant script tag in toString
     * (case-insensitive). For example, zh_HK is true and zh_CN is false.
     */
    private fun isTraditionalChinese(locale: Locale): Boolean {
        val isTraditionalChinese =
            TextUtils.equals(Locale.TRADITIONAL_CHINESE.language, locale.language)
        return isTraditionalChinese && (traditionalRegions.contains(locale.country) || locale.toString()
            .contains("#Hant", true))
    }

    /**
     * A null on either side gives false. In strict mode, Traditional Chinese matches only
     * Traditional Chinese, and other locales also need equal countries. So en_GB against en_US
     * fails in strict mode but passes with useStrictMode false.
     */
    private fun isSameLanguage(
        locale1: Locale?,
        locale2: Locale?,
        useStrictMode: Boolean = true,
    ): Boolean {
        if (locale1 != null && locale2 != null) {
            if (locale1.language == locale2.language) {
                if (useStrictMode) {
                    if (isTraditionalChinese(locale1) || isTraditionalChinese(locale2)) {
                        return isTraditionalChinese(locale1) && isTraditionalChinese(locale2)
                    } else {
                        return locale1.country == locale2.country
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Changes the configuration object from resources in place before updateConfiguration. On N
     * and later it also replaces the process-wide default LocaleList, which getSystemLocale and
     * querySystemLocale without a configuration read afterwards.
     */
    private fun applyConfiguration(context: Context, locale: Locale) {
        val res = context.resources
        val configuration = res.configuration
        val displayMetrics = res.displayMetrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            Locale.setDefault(locale)
            configuration.locale = locale
        }
        LoggerHolder.d(LogTag.DEFAULT, "language_trace: updateConfiguration=$locale")
        res.updateConfiguration(configuration, displayMetrics)
    }

    fun updateLanguageAutoAbility(enabled: Boolean) {
        LoggerHolder.d(LogTag.DEFAULT, "language_trace:  updateLanguageAutoAbility$enabled")
        // Written asynchronously via apply rather than commit.
        AppGlobals.application.getPreferences().edit(commit = false) {
            putBoolean(MANUAL_SELECT_LANGUAGE_ENABLE, enabled)
        }
    }

    /**
     * The new list takes effect only at the next parseSupportList, which runs inside initLocale.
     */
    fun updateLanguageList(list: String) {
        LoggerHolder.d(LogTag.DEFAULT, "language_trace:  updateLanguageList$list")
        AppGlobals.application.getPreferences().edit(commit = false) {
            putString(SUPPORT_LANGUAGE_KEYS, list)
        }
    }

    /**
     * 读取已保存的语言，未保存时按系统语言确定
     */
    fun initLocale(context: Context) {
        parseSupportList()
        val saveLang = getSavedLanguage(context)
        // A saved key is used as is; if it is not in supportedLocales, applyLocale later ignores
        // it.
        selectedLanguage = if (saveLang == "") querySystemLocale() else saveLang
        LoggerHolder.d(LogTag.DEFAULT, "language_trace: $saveLang, result=$selectedLanguage")
    }

    /**
     * 保存语言设置并立即应用
     */
    fun setLanguage(context: Context, language: String, isAutoSelect: Boolean) {
        saveLanguage(context, language, isAutoSelect)
        // Applies to the application context only; any other context needs its own applyLocale
        // call.
        applyLocale(AppGlobals.application)
    }

    /**
     * Example: with selected "en-us", a configuration of en_US is left alone, while en_GB fails
     * the strict match and gets en_US applied; force applies even when they match.
     */
    fun applyLocale(context: Context, force: Boolean = false) {
        val languageKey = selectedLanguage
        if (languageKey == null) {
            LoggerHolder.d(LogTag.DEFAULT, "$context apply null locale")
        } else {
            supportedLocales[languageKey].let { locale ->
                if (locale != null) {
                    val res = context.resources
                    val oldConfiguration = res.configuration
                    val isSame = isSameLanguage(oldConfiguration.locale, locale)
                    if (force || !isSame) {
                        applyConfiguration(context, locale)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the switch is on, no manual choice exists, a key is set, and the key
     * derived from newConfig differs. Example: selected "zh-cn", with "ja" supported and newConfig
     * ja_JP, gives "ja" and so true.
     */
    fun isLocaleChanged(newConfig: Configuration): Boolean {
        if (!isMainlandSwitchEnabled()) {
            LoggerHolder.d(LogTag.DEFAULT, "language_trace: by enable")
            return false
        }
        if (isManualSelectLanguage(AppGlobals.application)) {
            LoggerHolder.d(LogTag.DEFAULT, "language_trace: by manual")
            return false
        }
        if (selectedLanguage == null) {
            LoggerHolder.d(LogTag.DEFAULT, "language_trace: by init")
            return false
        }
        LoggerHolder.d(
            LogTag.DEFAULT,
            "language_trace: isLocaleChanged, current=$selectedLanguage, newConfig=" + querySystemLocale(
                newConfig
            )
        )
        return querySystemLocale(newConfig) != selectedLanguage
    }

    fun notifyLanguageChanged(context: Context) {
        ProcessMonitor.clearWebCache(context)
    }

    fun isManualSelectLanguage(context: Context): Boolean {
        // Defaults to false, so a fresh install counts as automatic selection.
        return context.getPreferences().getBoolean(IS_MANUAL_SELECT_LANGUAGE, false)
    }

    /**
     * 判断当前设置的语言是否为中文
     */
    fun isChineseLanguage(): Boolean {
        if (selectedLanguage == "zh-cn" || selectedLanguage == "zh-tc") {
            return true
        }
        return false
    }

    fun loadMainlandSwitch(context: Context) : Boolean {
        // Reads storage directly each time, unlike the cached isMainlandSwitchEnabled.
        return context.getPreferences().getBoolean(ENABLE_MAINLAND_SWITCH_LOCALE_LANGUAGE, true)
    }

    /**
     * The locale the app shows: the selected language's, else the system's first choice.
     */
    fun getLocale(): Locale = selectedLanguage?.let { supportedLocales[it] } ?: getSystemLocale()

    /**
     * 获取系统首选语言
     */
    fun getSystemLocale(): Locale {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Once applyConfiguration has run, this default list holds the app locale, which may
            // differ from the device's.
            return LocaleList.getDefault()[0]
        } else {
            return Locale.getDefault()
        }
    }

    /**
     * Resources.getSystem is not changed by applyConfiguration, so this sees the device language.
     * Example: fr_FR matches nothing in either pass and yields "en-us".
     */
    fun detectSystemLanguageKey(): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
        for ((k, v) in supportedLocales) {
            if (isSameLanguage(v, locale, true)) {
                return k
            }
        }

        for ((k, v) in supportedLocales) {
            if (isSameLanguage(v, locale, false)) {
                return k
            }
        }

        return "en-us"
    }

    /**
     * Without a configuration, this reads the process default locale, which applyConfiguration may
     * already have replaced.
     */
    fun querySystemLocale(configuration: Configuration? = null) : String {
        val key = queryLanguageKey(configuration)
        LoggerHolder.d(
            LogTag.DEFAULT,
            "language_trace: querySystemLocale, key=$key, LanguageByKey=" + resolveLanguageKey(
                key
            )
        )
        return resolveLanguageKey(key)
    }

    /**
     * Uses the same two-pass strict-then-loose matching over supportedLocales as
     * detectSystemLanguageKey.
     */
    fun queryLanguageKey(configuration: Configuration?) : String {
        val locale = if (configuration == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                configuration.locale
            }
        }
        for ((k, v) in supportedLocales) {
            if (isSameLanguage(v, locale, true)) {
                return k
            }
        }

        for ((k, v) in supportedLocales) {
            if (isSameLanguage(v, locale, false)) {
                return k
            }
        }

        if (locale == Locale.TRADITIONAL_CHINESE) return "zh-cn"

        return "en-us"
    }

    fun getSelectedLanguage(): String? {
        return selectedLanguage
    }

    /**
     * 上报当前语言版本
     */
    fun reportLanguageStat() {
        selectedLanguage?.run {
            // Only "zh-cn" and "zh-tc" count as the Chinese edition; every other key counts as the
            // English edition.
            val edition = if (this == "zh-cn" || this == "zh-tc") EDITION_CHINESE else EDITION_ENGLISH
            val params = LinkedHashMap<String, String>()
            params[LANGUAGE_EDITION] = edition
            Statistics.statSticky(LANGUAGE_ACTION_LOGO_PAGE_EXPLORE, params)
        }
    }
}
