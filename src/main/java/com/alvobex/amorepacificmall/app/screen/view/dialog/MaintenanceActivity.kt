/*
 * Shows a maintenance screen that fills its title, message and time from intent extras and plays a
 * looping Lottie logo. onCreate inflates the binding and fills the views, and onResume starts the
 * animation. Each lifecycle callback is bracketed by IMQAMpmAgent startRender and endRender calls.
 */
package com.alvobex.amorepacificmall.app.screen.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Window

import com.airbnb.lottie.LottieDrawable

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

import app.binding.MaintenanceActivityBinding

import com.google.firebase.crashlytics.FirebaseCrashlytics

class MaintenanceActivity : Activity() {

    lateinit var binding: MaintenanceActivityBinding
    /**
     * Cleared on the first onResume, so later resumes do not call playAnimation again.
     */
    var animationPending = true

    fun populateViews() {
        try {
            // Missing extras become empty strings, so the views show blank text rather than null.
            val title = intent.getStringExtra("title") ?: ""
            val msg = intent.getStringExtra("msg") ?: ""
            val time = intent.getStringExtra("time") ?: ""
            // Nested so that a failed animation setup still lets the three texts be set.
            try {
                binding.logoLottie.repeatCount = LottieDrawable.INFINITE
                binding.logoLottie.setAnimation("error_ani03.json")
            } catch (e: Exception) {}
            binding.titleText.text = title
            binding.msgText.text = msg
            binding.timeText.text = time
        } catch (e: Exception) {}
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        try {
            super.onCreate(savedInstanceState)
            // Must come before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = MaintenanceActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            populateViews()
            // A touch outside the window does not close the screen.
            setFinishOnTouchOutside(false)
        } catch (e: Exception) {
            // Failures are recorded, and the endRender call below still runs.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    public override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        try {
            if (animationPending) {
                animationPending = false
                // If onCreate failed before inflating, the lateinit binding throws here and the
                // catch swallows it.
                binding.logoLottie.playAnimation()
            }
        } catch (e: Exception) {}
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }


    public override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }
}
