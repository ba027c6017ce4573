/*
 * Holds an app's uid and id together as one immutable value.
 */
package app.model

class AppIdentity(val appUid: String, val appId: String)
