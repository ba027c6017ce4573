/*
 * Wraps a PlayerState as a function that takes a GraphBuilder and hands the stored state to the
 * builder's b method.
 */
package com.tencent.wemeet.module.joinmeeting.statemachine

import kotlin.jvm.functions.Function1

internal class TXVodPlayerMachineInitialStateBlock(private val state: PlayerState) :
	Function1<StateMachine.GraphBuilder<PlayerState, PlayerEvent, PlayerSideEffect>, Unit> {
	override fun invoke(it: StateMachine.GraphBuilder<PlayerState, PlayerEvent, PlayerSideEffect>) {
		it.b(state)
	}
}
