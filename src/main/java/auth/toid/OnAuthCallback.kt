package auth.toid

/**
 * An observer of the native sign-in that ToidPlugin keeps in its auth callback list; the session
 * classes implement it to be registered there.
 */
interface OnAuthCallback
