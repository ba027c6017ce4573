package event

/**
 * Posted on the app's event bus when TinkerWmpService has read a patch result and is about to
 * report it.
 */
class TinkerPatchResultEvent
