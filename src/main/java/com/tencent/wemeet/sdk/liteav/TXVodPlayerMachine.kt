package com.tencent.wemeet.sdk.liteav

import android.util.Log
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.statemachine.StateMachine

abstract class TXVodPlayerMachine {

    /**
     * Player lifecycle: Idle -> Opened -> Starting -> Started -> Playing <-> Paused.
     * Playing can finish into Ended; Starting, Started and Playing can fail into Error.
     * Every state except Released can be released; Released resets back to Idle.
     */
    val stateMachine: StateMachine<PlayerState, PlayerEvent, PlayerSideEffect> =
        StateMachine.b {
            b(PlayerState.IdleState())

            d(StateMachine.Matcher.a(PlayerState.IdleState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.OpenEvent::class.java)) {
                    c(
                        PlayerState.OpenedState(
                            holder = holder.copy(it.url, vodPlayer, playConfig),
                        ),
                        PlayerSideEffect.OpenEffect
                    )
                }
                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    // Stops playback and drops the listener before the holder is emptied;
                    // reversing this order would find no player left to stop.
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(
                            holder = openSource(this)
                        ),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.OpenedState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.StartEvent::class.java)) {
                    // startPlay runs before entering StartingState; its result is only logged, so
                    // a failed start still moves to Starting and has to come back as an
                    // ErrorEvent.
                    val result = holder.getPlayer()?.startPlay(holder.getUrl())
                    Log.e("Event.Start", "result:${result}")
                    c(
                        PlayerState.StartingState(holder),
                        PlayerSideEffect.StartedEffect
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.StartingState::class.java)) {
                // SourceReady is accepted only while Starting, so an early or repeated ready
                // signal in any other state is dropped.
                b(StateMachine.Matcher.a(PlayerEvent.SourceReadyEvent::class.java)) {
                    c(
                        PlayerState.StartedState(holder),
                        PlayerSideEffect.StartEffect,
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ErrorEvent::class.java)) {
                    c(
                        PlayerState.ErrorState(holder),
                        PlayerSideEffect.ErrorEffect,
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.StartedState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.PlayEvent::class.java)) {
                    c(
                        PlayerState.PlayingState(holder),
                        PlayerSideEffect.PlayEffect
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ErrorEvent::class.java)) {
                    c(
                        PlayerState.ErrorState(holder),
                        PlayerSideEffect.ErrorEffect,
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.PlayingState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.PauseEvent::class.java)) {
                    // The player is paused before the state changes, so the PauseEffect handler
                    // already sees a paused player.
                    holder.getPlayer()?.pause()
                    c(
                        PlayerState.PausedState(holder),
                        PlayerSideEffect.PauseEffect,
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.FinishEvent::class.java)) {
                    // A finished stream is stopped and loses its listener, but the holder keeps
                    // its player until Release.
                    stopAndClearListener(this)
                    c(
                        PlayerState.EndedState(holder),
                        PlayerSideEffect.FinishEffect
                    )
                }

                // An error while playing leaves the player running and its listener attached; only
                // Release stops it.
                b(StateMachine.Matcher.a(PlayerEvent.ErrorEvent::class.java)) {
                    c(
                        PlayerState.ErrorState(holder),
                        PlayerSideEffect.ErrorEffect,
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.PausedState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.ResumeEvent::class.java)) {
                    // There is no error edge from Paused; an ErrorEvent there is ignored until
                    // Resume or Release.
                    holder.getPlayer()?.resume()
                    c(
                        PlayerState.PlayingState(holder),
                        PlayerSideEffect.ResumeEffect
                    )
                }

                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            // Error and Ended both accept only Release, so a new Open needs Release followed by
            // Reset.
            d(StateMachine.Matcher.a(PlayerState.ErrorState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.EndedState::class.java)) {
                b(StateMachine.Matcher.a(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    c(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            d(StateMachine.Matcher.a(PlayerState.ReleasedState::class.java)) {
                // Reset builds a fresh IdleState rather than reusing the released holder.
                b(StateMachine.Matcher.a(PlayerEvent.ResetEvent::class.java)) {
                    c(
                        PlayerState.IdleState(),
                        PlayerSideEffect.ResetEffect
                    )
                }
            }

            c {
                // Only transitions that matched an edge carry a side effect; any other result is
                // ignored, so events with no edge from the current state produce no callback.
                val transition = it as? StateMachine.c_2.b_2 ?: return@c
                // An edge built without a side effect passes null here and handleSideEffect is not
                // called.
                transition.c()?.let {
                    handleSideEffect(it)
                }
            }
        }

    /**
     * Called once per valid transition, with the side effect of the edge that was taken.
     */
    abstract fun handleSideEffect(sideEffect: PlayerSideEffect)

    // Graph initializer that only sets the given initial state.
    private fun givenStateIs(state: PlayerState): StateMachine.GraphBuilder<PlayerState, PlayerEvent, PlayerSideEffect>.() -> Unit = {
        b(state)
    }

    // Detaches player and config from the current source and returns an empty one.
    private fun openSource(state: PlayerState): VodSource {
        // Both the player and the config are nulled on the live holder first, so any state still
        // sharing this holder sees no player after release.
        state.holder.setPlayer(null)
        state.holder.setPlayConfig(null)
        // The released state gets a fresh copy with an empty url and no player or config; any
        // reopen has to go through Reset and then Open, which copies in vodPlayer and playConfig
        // again.
        val result = state.holder.copy("", null, null)
        // Logged after both setters ran, so a non-zero hash means setPlayer(null) did not clear
        // the holder's player.
        Log.e("VodPlayerHolder", "result mVodPlayer:${state.holder.getPlayer()?.hashCode() ?: 0}")
        return result
    }

    /**
     * Safe-call on each step makes this a no-op when the holder has no player, such as a release
     * straight from Idle.
     */
    private fun stopAndClearListener(state: PlayerState) {
        state.holder.getPlayer()?.stopPlay(true)
        state.holder.getPlayer()?.setVodListener(null)
    }

    abstract val playConfig: TXVodPlayConfig

    /**
     * Read on every Open, so each OpenedState holds whatever player this returns at that moment.
     */
    abstract val vodPlayer: TXVodPlayer
}
