/*
 * Drives a TXVodPlayer through a fixed graph of PlayerState classes, each registering the
 * PlayerEvent types it accepts. Load builds the player with createPlayer and playConfig, and
 * StartedEvent starts the handle's url. Pause and Resume call the player directly. Each handler
 * puts the current or a new handle into the next PlayerState, paired with a PlayerSideEffect that
 * the closing block forwards to handleSideEffect. Every state but Ended accepts Release, and Ended
 * accepts only Reset.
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
     * Called only from the Idle Load handler with the event's showView flag; the result goes to
     * the handle's create with the url and playConfig.
     */
    abstract fun createPlayer(showView: Boolean): TXVodPlayer

    /**
     * Read inside the Load handler and passed with the new player to the handle's create.
     */
    abstract val playConfig: TXVodPlayConfig

    /**
     * Receives each non-null side effect that the closing block of the graph lets through.
     */
    abstract fun handleSideEffect(sideEffect: PlayerSideEffect)


    // Detaches the listeners and returns an emptied handle.
    private fun openPlayer(state: PlayerState): PlayerHandle {
        // Both listeners are cleared on the current handle before create is called with a null
        // player and config.
        state.handle().setListener(null)
        state.handle().setErrorListener(null)
        state.handle().create("", null, null).run {
            // Logs the player's hashCode after create, or 0 when the handle's player is null.
            Log.e("VodPlayerHolder", "result mVodPlayer:${state.handle().player?.hashCode() ?: 0}")
            return this
        }
    }

    /**
     * Stops playback with stopPlay(true) and removes the vod listener; both calls are skipped when
     * the handle has no player.
     */
    private fun releasePlayer(state: PlayerState) {
        state.handle().player?.stopPlay(true)
        state.handle().player?.setVodListener(null)
    }


    /**
     * Built once per instance; createPlayer, playConfig and handleSideEffect appear only inside
     * handler lambdas and the closing block.
     */
    val stateMachine = StateMachine.c.b<PlayerState, PlayerEvent, PlayerSideEffect> {
        // Idle is built with no arguments, unlike every other state here, which takes a handle.
        b(PlayerState.Idle())  //初始状态

        d(StateMachine.Matcher.c.a(PlayerState.Idle::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.Load::class.java)) { state, event ->
                val handle = state.handle().create(
                    event.url, createPlayer(event.showView), playConfig
                )
                // Loaded gets the handle returned by create, so later states read its player and
                // url.
                state.c(PlayerState.Loaded(handle), PlayerSideEffect.Loaded)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                // releasePlayer must run first, while the handle still holds the player from Load,
                // because openPlayer then calls create with a null player.
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Loaded::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.StartedEvent::class.java)) { state, _ ->
                val result = state.handle().player?.startPlay(state.handle().url)
                // The startPlay result is only logged; Starting is entered whatever it returns and
                // then waits for Prepared or ErrorEvent.
                Log.e("Event.Start", "result:$result")
                state.c(PlayerState.Starting(state.handle()), PlayerSideEffect.Starting)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Starting::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.Prepared::class.java)) { state, _ ->
                state.c(PlayerState.Started(state.handle()), PlayerSideEffect.Started)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.ErrorEvent::class.java)) { state, _ ->
                state.c(PlayerState.Error(state.handle()), PlayerSideEffect.Error)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Started::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.EndedEvent::class.java)) { state, _ ->
                state.c(PlayerState.Playing(state.handle()), PlayerSideEffect.Playing)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.ErrorEvent::class.java)) { state, _ ->
                state.c(PlayerState.Error(state.handle()), PlayerSideEffect.Error)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Playing::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.Pause::class.java)) { state, _ ->
                state.handle().player?.pause()
                // The pause call is skipped via ?. when there is no player, yet the state still
                // moves to Paused.
                state.c(PlayerState.Paused(state.handle()), PlayerSideEffect.Paused)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Retry::class.java)) { state, _ ->
                releasePlayer(state)
                // Retry stops the player like Release but keeps the same handle in Stopped, whose
                // only accepted event is Release.
                state.c(PlayerState.Stopped(state.handle()), PlayerSideEffect.Stopped)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.ErrorEvent::class.java)) { state, _ ->
                state.c(PlayerState.Error(state.handle()), PlayerSideEffect.Error)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Paused::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.Resume::class.java)) { state, _ ->
                state.handle().player?.resume()
                state.c(PlayerState.Playing(state.handle()), PlayerSideEffect.Resumed)
            }
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Error::class.java)) {
            // Error accepts only Release, so leaving it takes Release, then Reset, then a new
            // Load.
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Stopped::class.java)) {
            b(StateMachine.Matcher.c.a(PlayerEvent.Release::class.java)) { state, _ ->
                releasePlayer(state)
                state.c(PlayerState.Ended(openPlayer(state)), PlayerSideEffect.Released)
            }
        }

        d(StateMachine.Matcher.c.a(PlayerState.Ended::class.java)) {
            // Ended has no Release handler; Reset returns to a new Idle so that Load can run
            // again.
            b(StateMachine.Matcher.c.a(PlayerEvent.Reset::class.java)) { state, _ ->
                state.c(PlayerState.Idle(), PlayerSideEffect.Reset)
            }
        }

        c { transition ->
            if (transition is StateMachine.c_2.b_2) {
                // Only transitions of type StateMachine.c_2.b_2 whose c() is non-null are passed
                // on; all others produce no callback.
                transition.c()?.let { handleSideEffect(it) }
            }
        }
    }

}
