package app.pip

/**
 * The size, offsets and layout of the small floating window; PipWindowConfig is the default one.
 */
interface PipConfigSource
