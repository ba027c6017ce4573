package viewmodel

import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.common.avatar.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * The view model of AvatarView (view model type 14). It works out what a user's avatar is from
 * the user map and tells the attached view: a PSTN or SIP user gets its default picture, a user
 * with an avatar URL ("avatar") the picture, anyone else the text avatar of "avatar_name". Each
 * answer carries the unique id of the request, so a view drops answers for a user it no longer
 * shows. The MVVM runtime creates it through the no-argument constructor.
 */
class AvatarViewModel : LocalStatefulViewModel(ModuleRuntime.app, 14) {

    interface Listener {
        fun onNameAvatarLoaded(uniqueId: String, defaultName: String)
        fun onCorpIconLoaded(uniqueId: String, iconURL: String?)
        fun onAvatarLoaded(uniqueId: String, iconURL: String)
        fun onDefaultAvatarLoaded(uniqueId: String, defaultAvatarName: String)
    }

    private var view: Listener? = null

    fun setView(listener: Listener?) {
        view = listener
    }

    /** No user: an empty text avatar under the empty id that a cleared view expects. */
    fun clearAvatar() {
        view?.onNameAvatarLoaded("", "")
    }

    fun loadAvatar(user: Variant.Map, uniqueId: String) {
        val listener = view ?: return
        when (if (user.has("avatar_type")) user.getInt("avatar_type") else 0) {
            ViewModelDefine.Avatar_kAvatarPstn -> listener.onDefaultAvatarLoaded(uniqueId, "default_avatar_pstn")
            ViewModelDefine.Avatar_kAvatarSip -> listener.onDefaultAvatarLoaded(uniqueId, "default_avatar_sip")
            else -> {
                val url = stringOf(user, "avatar").ifEmpty { stringOf(user, "avatar_url") }
                if (url.isNotEmpty()) {
                    listener.onAvatarLoaded(uniqueId, url)
                } else {
                    listener.onNameAvatarLoaded(uniqueId, stringOf(user, "avatar_name"))
                }
            }
        }
    }

    /** A party member's photo is worked out like any avatar. */
    fun loadPhoto(user: Variant.Map, uniqueId: String) {
        loadAvatar(user, uniqueId)
    }

    /** The avatar, then the corporate badge of "corp_avatar_uri" (null when there is none). */
    fun loadCorpIcon(user: Variant.Map, uniqueId: String) {
        loadAvatar(user, uniqueId)
        view?.onCorpIconLoaded(uniqueId, stringOf(user, "corp_avatar_uri").ifEmpty { null })
    }

    private fun stringOf(map: Variant.Map, key: String): String =
        if (map.has(key) && map.get(key).type() == 2) map.getString(key) else ""
}
