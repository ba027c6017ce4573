package app.model

/**
 * Asks the home screen to run the upgrade check again (HomeActivity posts it, HomeMainView handles it).
 */
class CheckUpgradeEvent
