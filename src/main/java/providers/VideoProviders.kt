package providers

import com.tencent.wemeet.sdk.provider.StateFlowProvider

/**
 * State the meeting screen shares with the speaker view through its provider registry
 * (ProviderRegistry.Lookup(...).get(ViewScopes.of(view))), each read with watchShared.
 */

/** Emits when the video layout is to be re-applied. */
interface VideoLayoutRefreshProvider : StateFlowProvider<Boolean?>

/** The width of the simulator (device preview) panel's video view. */
interface SimulatorViewWidthProvider : StateFlowProvider<Int>

/** The simulator panel's top offsets; the speaker view reads the second. */
interface SimulatorTopOffsetProvider : StateFlowProvider<Pair<Int, Int>>

/** Whether the simulator setting panel is shown. */
interface SimulatorSettingShownProvider : StateFlowProvider<Boolean>

/** The simulator setting panel's open progress, 0..1. */
interface SimulatorSettingProgressProvider : StateFlowProvider<Float>
