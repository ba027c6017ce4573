package loginevents

/**
 * Carries the phone number typed on one sign-in screen to the next (password to SMS code).
 */
class PhoneNumberEvent(val phoneNumber: String)
