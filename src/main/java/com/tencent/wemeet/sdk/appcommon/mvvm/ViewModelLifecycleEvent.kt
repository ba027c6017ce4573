/*
 * Each lifecycle event carries a name and a reason; CREATED is a single shared object, and the
 * other events are built per use.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

sealed class ViewModelLifecycleEvent(val name: String, val reason: String) {
    /**
     * Its name is CREATE, not CREATED, so matching by name differs from matching by class.
     */
    object CREATED : ViewModelLifecycleEvent("CREATE", "view created")
    class DESTROYED(reason: String) : ViewModelLifecycleEvent("DESTROYED", reason)
    /**
     * The reason is fixed, so only moduleName varies between instances.
     */
    class PRE_CREATE(internal val moduleName: String) : ViewModelLifecycleEvent("PRE_CREATE", "view created")
    class PRE_ATTACH(reason: String) : ViewModelLifecycleEvent("PRE_ATTACH", reason)
    class ATTACHED(reason: String) : ViewModelLifecycleEvent("ATTACHED", reason)
    class DETACHED(reason: String) : ViewModelLifecycleEvent("DETACHED", reason)
    class TAKEN(reason: String) : ViewModelLifecycleEvent("TAKEN", reason)

    /**
     * View 被取走后销毁，事件名同 [DESTROYED]
     */
    class TAKEN_VIEW_DESTROYED(reason: String) : ViewModelLifecycleEvent("DESTROYED", reason)
}
