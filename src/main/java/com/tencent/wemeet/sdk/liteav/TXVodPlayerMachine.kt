/*
 * Drives a TXVodPlayer through a fixed lifecycle with a Tinder StateMachine, running player calls
 * inside the transition rules and handing each resulting side effect to the subclass. Each state
 * carries a holder with the URL, player and config. OpenEvent fills the holder from the subclass's
 * vodPlayer and playConfig, later states pass that same holder along, and release swaps in an
 * emptied copy. The subclass supplies the player, the config and handleSideEffect, and callers
 * drive everything by sending events to stateMachine. A state drops any event it has no rule for,
 * and no side effect fires.
 */
package com.tencent.wemeet.sdk.liteav

import android.util.Log
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tinder.StateMachine

abstract class TXVodPlayerMachine {

    /**
     * Player lifecycle: Idle -> Opened -> Starting -> Started -> Playing <-> Paused.
     * Playing can finish into Ended; Starting, Started and Playing can fail into Error.
     * Every state except Released can be released; Released resets back to Idle.
     */
    val stateMachine: StateMachine<PlayerState, PlayerEvent, PlayerSideEffect> =
        StateMachine.create {
            // The graph is built once per instance and starts in a fresh IdleState; the abstract
            // vodPlayer and playConfig are read only when the OpenEvent rule runs, not during
            // construction.
            initialState(PlayerState.IdleState())

            state(StateMachine.Matcher.any(PlayerState.IdleState::class.java)) {
                on(StateMachine.Matcher.any(PlayerEvent.OpenEvent::class.java)) {
                    // Opening only fills the holder with the event's URL and the subclass's player
                    // and config; nothing is sent to the player until StartEvent.
                    transitionTo(
                        PlayerState.OpenedState(
                            holder = holder.copy(it.url, vodPlayer, playConfig),
                        ),
                        PlayerSideEffect.OpenEffect
                    )
                }
                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    // Stopping comes before openSource because openSource sets the holder's player
                    // to null, after which stopPlay and setVodListener would have no player to
                    // reach.
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(
                            holder = openSource(this)
                        ),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.OpenedState::class.java)) {
                on(StateMachine.Matcher.any(PlayerEvent.StartEvent::class.java)) {
                    // startPlay uses the URL stored at open, and its result is only logged; the
                    // move to Starting happens whatever it returns, so a failed start shows up
                    // only through a later ErrorEvent.
                    val result = holder.getPlayer()?.startPlay(holder.getUrl())
                    Log.e("Event.Start", "result:${result}")
                    transitionTo(
                        PlayerState.StartingState(holder),
                        PlayerSideEffect.StartedEffect
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.StartingState::class.java)) {
                // For example, Open, Start, SourceReady and Play fire OpenEffect, StartedEffect,
                // StartEffect and PlayEffect in that order, with one handleSideEffect call each.
                on(StateMachine.Matcher.any(PlayerEvent.SourceReadyEvent::class.java)) {
                    transitionTo(
                        PlayerState.StartedState(holder),
                        PlayerSideEffect.StartEffect,
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ErrorEvent::class.java)) {
                    transitionTo(
                        PlayerState.ErrorState(holder),
                        PlayerSideEffect.ErrorEffect,
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.StartedState::class.java)) {
                on(StateMachine.Matcher.any(PlayerEvent.PlayEvent::class.java)) {
                    transitionTo(
                        PlayerState.PlayingState(holder),
                        PlayerSideEffect.PlayEffect
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ErrorEvent::class.java)) {
                    transitionTo(
                        PlayerState.ErrorState(holder),
                        PlayerSideEffect.ErrorEffect,
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.PlayingState::class.java)) {
                on(StateMachine.Matcher.any(PlayerEvent.PauseEvent::class.java)) {
                    // The player is paused inside the rule, so by the time handleSideEffect gets
                    // PauseEffect the pause call has already been made.
                    holder.getPlayer()?.pause()
                    transitionTo(
                        PlayerState.PausedState(holder),
                        PlayerSideEffect.PauseEffect,
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.FinishEvent::class.java)) {
                    // Finishing stops playback and drops the listener but, unlike release, keeps
                    // the player and config in the holder; Ended then accepts only ReleaseEvent.
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.EndedState(holder),
                        PlayerSideEffect.FinishEffect
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ErrorEvent::class.java)) {
                    transitionTo(
                        PlayerState.ErrorState(holder),
                        PlayerSideEffect.ErrorEffect,
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.PausedState::class.java)) {
                // Paused has rules only for Resume and Release, so an ErrorEvent or FinishEvent
                // here matches nothing and leaves the machine Paused.
                on(StateMachine.Matcher.any(PlayerEvent.ResumeEvent::class.java)) {
                    holder.getPlayer()?.resume()
                    transitionTo(
                        PlayerState.PlayingState(holder),
                        PlayerSideEffect.ResumeEffect
                    )
                }

                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            // Error and Ended have no edge back to Opened or Starting; the only way out is release
            // followed by reset.
            state(StateMachine.Matcher.any(PlayerState.ErrorState::class.java)) {
                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.EndedState::class.java)) {
                on(StateMachine.Matcher.any(PlayerEvent.ReleaseEvent::class.java)) {
                    stopAndClearListener(this)
                    transitionTo(
                        PlayerState.ReleasedState(openSource(this)),
                        PlayerSideEffect.ReleaseEffect
                    )
                }
            }

            state(StateMachine.Matcher.any(PlayerState.ReleasedState::class.java)) {
                // Reset builds a new IdleState with its default holder instead of reusing the
                // emptied released holder, so the next OpenEvent starts from that new holder.
                on(StateMachine.Matcher.any(PlayerEvent.ResetEvent::class.java)) {
                    transitionTo(
                        PlayerState.IdleState(),
                        PlayerSideEffect.ResetEffect
                    )
                }
            }

            onTransition {
                // Transitions for events a state has no rule for are skipped here, so only
                // accepted moves reach handleSideEffect, and by then the player calls inside the
                // rule have already run.
                val transition = it as? StateMachine.Transition.Valid ?: return@onTransition
                transition.sideEffect?.let {
                    handleSideEffect(it)
                }
            }
        }

    /**
     * Called once per accepted transition with the effect named in that rule, after the machine
     * has moved to the new state.
     */
    abstract fun handleSideEffect(sideEffect: PlayerSideEffect)

    // Graph initializer that only sets the given initial state.
    private fun givenStateIs(state: PlayerState): StateMachine.GraphBuilder<PlayerState, PlayerEvent, PlayerSideEffect>.() -> Unit = {
        initialState(state)
    }

    // Detaches player and config from the current source and returns an empty one.
    private fun openSource(state: PlayerState): VodSource {
        state.holder.setPlayer(null)
        state.holder.setPlayConfig(null)
        // The old holder is cleared as well as replaced; earlier states share that same holder
        // object, so none of them keeps the player or config after release.
        val result = state.holder.copy("", null, null)
        Log.e("VodPlayerHolder", "result mVodPlayer:${state.holder.getPlayer()?.hashCode() ?: 0}")
        return result
    }

    /**
     * Both calls go through the null-safe getter, so a holder without a player passes through with
     * no effect.
     */
    private fun stopAndClearListener(state: PlayerState) {
        state.holder.getPlayer()?.stopPlay(true)
        state.holder.getPlayer()?.setVodListener(null)
    }

    abstract val playConfig: TXVodPlayConfig

    /**
     * Read on every OpenEvent together with playConfig and stored in the new holder; release
     * clears that reference from the holder but leaves this property as it is.
     */
    abstract val vodPlayer: TXVodPlayer
}
