package app.cynenex

/**
 * Receives the loader's state while a module is loaded: onLoaded gets true when previously
 * optimized output was used for the dex load, onInstalling gets the result of each optimize run.
 */
interface CommunicateCtrl {

    fun onLoaded(isLoaded: Boolean)

    fun onInstalling(isInstalling: Boolean)
}
