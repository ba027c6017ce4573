package wheel

/**
 * The wheel's item list under the name its adapters implement.
 */
typealias WheelAdapter = sequence.ItemSequence
