package scopes

import android.view.View
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.provider.ProviderRegistryHolder

/** The provider scope a view belongs to: the registry of its activity (BaseActivity holds one). */
object ViewScopes {
    @JvmStatic
    fun of(view: View): ProviderRegistryHolder = view.context.asActivity() as ProviderRegistryHolder
}
