package auth.toid

/**
 * A session that ToidPlugin keeps in its logout callback list; AuthSessionBase registers itself
 * as one when it is built.
 */
interface AuthSessionHandler
