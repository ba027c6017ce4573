package auth.oauth

/**
 * Result of a sign-in through another app, handed to the observers of a login processor; method
 * names the app that signed in ("WX", "WW").
 */
abstract class AuthCallback {
    abstract val method: String
}
