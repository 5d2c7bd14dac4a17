/*
 * Shows a full-screen reminder page that closes on a tap on its close icon, its content area or
 * its tagged view, and fades out as it finishes. The two show entry points start it after a
 * half-second delay on the main looper, one from an Activity and one from an Application context.
 */
package com.prilerex.yunlive.ui.setting

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R

class ReminderAllowActivity : FragmentActivity() {
    companion object {
        fun show(context: Activity) {
            val intent = Intent(context, ReminderAllowActivity::class.java)
            // The context is held by the posted lambda until it runs 500 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                context.startActivity(intent)
            }, 500)
        }

        fun show(context: Application) {
            val intent = Intent(context, ReminderAllowActivity::class.java).apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws at startActivity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            Handler(Looper.getMainLooper()).postDelayed({
                context.startActivity(intent)
            }, 500)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reminder_allow_activity)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.rl_content).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.view_tag).setOnClickListener {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the fade-out replaces the default exit animation, and 0
        // gives the screen beneath no enter animation.
        overridePendingTransition(0, R.anim.anim_alpha_out)
    }
}
