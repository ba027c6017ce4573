package com.tencent.wemeet.sdk.meeting.inmeeting.view.animation

/**
 * State of the in-meeting bars animation, as the in-meeting view reports it, and the way to show
 * or hide those bars. States: 0 bars coming back, 1 bars leaving for immersive mode, 2 bars shown
 * and settled, 3 immersive and settled. Views that act on the bars wait for 2; the video list asks
 * for immersive mode in 3.
 */
class ViewAnimation(private val showBars: (visible: Boolean) -> Unit) {

    interface AnimationListener {
        fun onAnimationEnd(animation: ViewAnimation) {}
        fun onAnimationStateChanged(animation: ViewAnimation) {}
    }

    fun interface StateListener {
        fun onAnimationEnd()
    }

    var state: Int = 2
        private set

    private val listeners = ArrayList<AnimationListener>()
    private var stateListener: StateListener? = null

    fun currentState(): Int = state

    /**
     * Asks for the bars shown (true) or gone (false); nothing happens when they already are or are
     * on their way.
     */
    fun setVisible(visible: Boolean) {
        val shown = state == 2 || state == 0
        if (visible != shown) showBars(visible)
    }

    fun addListener(listener: AnimationListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: AnimationListener) {
        listeners.remove(listener)
    }

    /**
     * Replaces any earlier state listener; null removes it.
     */
    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    /**
     * States 2 and 3 end a run: end listeners are told after the state listeners, and the single
     * state listener only when the bars are settled shown (2). A listener may remove itself while
     * being told, so each pass walks a copy.
     */
    fun updateState(newState: Int) {
        if (state == newState) return
        state = newState
        listeners.toList().forEach { it.onAnimationStateChanged(this) }
        if (newState == 2 || newState == 3) {
            listeners.toList().forEach { it.onAnimationEnd(this) }
        }
        if (newState == 2) {
            stateListener?.onAnimationEnd()
        }
    }
}
