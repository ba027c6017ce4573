package app.model

import android.content.Intent

/**
 * An activity result handed on through the event bus to the view that opened the activity.
 */
class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
