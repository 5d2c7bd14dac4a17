/*
 * Finishes at once with no UI; only when UploadManager reports no session and MainActivity.isAppOn
 * is false does it first start the splash screen.
 */
package com.prilerex.yunlive.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prilerex.yunlive.repository.UploadManager
import com.prilerex.yunlive.ui.main.MainActivity

class UsbActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UploadManager.getInSession()) {
            finish()
        } else {
            if (!MainActivity.isAppOn) {
                startActivity(Intent(this, SplashScreenActivity::class.java))
            }
            finish()
        }
    }

}
