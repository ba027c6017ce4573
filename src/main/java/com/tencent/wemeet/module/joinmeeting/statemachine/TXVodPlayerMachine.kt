/*
 * Drives one video-on-demand player through a fixed graph of states: Idle, Loaded, Starting,
 * Started, Playing, Paused, Stopped, Error and Ended. Subclasses supply the player, its play
 * config and a side-effect handler, and each state carries a handle that holds the player and URL.
 * Every state except Ended accepts Release, which stops the player, clears its listeners and moves
 * to Ended with a handle rebuilt by openPlayer. Only Reset leaves Ended, returning to Idle.
 */
package com.tencent.wemeet.module.joinmeeting.statemachine

import android.util.Log
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

/**
 * State machine driving a TXVodPlayer.
 */
abstract class TXVodPlayerMachine {

    /**
     * Called on each Load event in Idle with the event's showView flag; the returned player goes
     * into the new handle.
     */
    abstract fun createPlayer(showView: Boolean): TXVodPlayer

    abstract val playConfig: TXVodPlayConfig

    /**
     * Receives the side effect of every valid transition through onTransition.
     */
    abstract fun handleSideEffect(sideEffect: PlayerSideEffect)


    // Detaches the listeners and returns an emptied handle.
    private fun openPlayer(state: PlayerState): PlayerHandle {
        // Listeners are cleared before create is called on the same handle; the log reads the
        // player from state.handle(), not from the returned handle, and prints 0 when there is
        // none.
        state.handle().setListener(null)
        state.handle().setErrorListener(null)
        state.handle().create("", null, null).run {
            Log.e("VodPlayerHolder", "result mVodPlayer:${state.handle().player?.hashCode() ?: 0}")
            return this
        }
    }

    /**
     * Both calls are skipped when the handle has no player; every Release handler runs this before
     * openPlayer, and Retry runs it too.
     */
    private fun releasePlayer(state: PlayerState) {
        state.handle().player?.stopPlay(true)
        state.handle().player?.setVodListener(null)
    }


    /**
     * The graph is built while this base class initialises, but the abstract members are only used
     * inside handlers, not while building.
     */
    val stateMachine = StateMachine.create<PlayerState, PlayerEvent, PlayerSideEffect> {
        initialState(PlayerState.Idle())  //初始状态

        state(StateMachine.Matcher.any(PlayerState.Idle::class.java)) {
            // Load is the only event that creates a player; the URL and showView come from the
            // event.
            on(StateMachine.Matcher.any(PlayerEvent.Load::class.java)) { state, event ->
                val handle = state.handle().create(
                    event.url, createPlayer(event.showView), playConfig
                )
                state.transitionTo(PlayerState.Loaded(handle), PlayerSideEffect.Loaded)
            }
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Loaded::class.java)) {
            // The result of startPlay is only logged, so the move to Starting happens even if
            // starting fails or the player is null.
            on(StateMachine.Matcher.any(PlayerEvent.StartedEvent::class.java)) { state, _ ->
                val result = state.handle().player?.startPlay(state.handle().url)
                Log.e("Event.Start", "result:$result")
                state.transitionTo(PlayerState.Starting(state.handle()), PlayerSideEffect.Starting)
            }
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Starting::class.java)) {
            // Prepared moves Starting to Started; an error here goes to Error, which accepts only
            // Release.
            on(StateMachine.Matcher.any(PlayerEvent.Prepared::class.java)) { state, _ ->
                state.transitionTo(PlayerState.Started(state.handle()), PlayerSideEffect.Started)
            }
            on(StateMachine.Matcher.any(PlayerEvent.ErrorEvent::class.java)) { state, _ ->
                state.transitionTo(PlayerState.Error(state.handle()), PlayerSideEffect.Error)
            }
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Started::class.java)) {
            // EndedEvent moves Started on to Playing, not to Ended; only Release reaches Ended.
            on(StateMachine.Matcher.any(PlayerEvent.EndedEvent::class.java)) { state, _ ->
                state.transitionTo(PlayerState.Playing(state.handle()), PlayerSideEffect.Playing)
            }
            on(StateMachine.Matcher.any(PlayerEvent.ErrorEvent::class.java)) { state, _ ->
                state.transitionTo(PlayerState.Error(state.handle()), PlayerSideEffect.Error)
            }
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Playing::class.java)) {
            // Playing and Paused switch back and forth through Pause and Resume, calling the
            // player when it is present; Paused has no error handler.
            on(StateMachine.Matcher.any(PlayerEvent.Pause::class.java)) { state, _ ->
                state.handle().player?.pause()
                state.transitionTo(PlayerState.Paused(state.handle()), PlayerSideEffect.Paused)
            }
            // Retry stops and unhooks the player but keeps the same handle in Stopped, where only
            // Release is accepted.
            on(StateMachine.Matcher.any(PlayerEvent.Retry::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Stopped(state.handle()), PlayerSideEffect.Stopped)
            }
            on(StateMachine.Matcher.any(PlayerEvent.ErrorEvent::class.java)) { state, _ ->
                state.transitionTo(PlayerState.Error(state.handle()), PlayerSideEffect.Error)
            }
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Paused::class.java)) {
            on(StateMachine.Matcher.any(PlayerEvent.Resume::class.java)) { state, _ ->
                state.handle().player?.resume()
                state.transitionTo(PlayerState.Playing(state.handle()), PlayerSideEffect.Resumed)
            }
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Error::class.java)) {
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Stopped::class.java)) {
            on(StateMachine.Matcher.any(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.transitionTo(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        state(StateMachine.Matcher.any(PlayerState.Ended::class.java)) {
            // Reset drops the handle and starts a new Idle, so the next Load builds a new player.
            on(StateMachine.Matcher.any(PlayerEvent.Reset::class.java)) { state, _ ->
                state.transitionTo(PlayerState.Idle(), PlayerSideEffect.Reset)
            }
        }

        // Invalid transitions, such as an event the current state does not list, never reach
        // handleSideEffect.
        onTransition { transition ->
            if (transition is StateMachine.Transition.Valid) {
                transition.sideEffect?.let { handleSideEffect(it) }
            }
        }
    }

}
