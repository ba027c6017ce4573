/*
 * Opens and then closes itself in the same onCreate, so it shows no screen.
 */
package com.tencent.wemeet.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class BringToFrontActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
