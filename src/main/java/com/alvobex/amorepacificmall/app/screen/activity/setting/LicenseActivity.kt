/*
 * Shows a license screen. initContentView sets a white status bar and inflates the binding, then
 * initData reads a license file from assets into a new TextView appended to the layout. The close
 * icon ends with the IMQA-wrapped listener set last in initData. The onCreate, onStart and
 * onResume overrides bracket their super calls with IMQA render start and end marks.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import app.binding.LicenseBinding
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import java.io.IOException
import app.feed.ViewClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LicenseActivity: BaseActivity() {

    /**
     * Null until initContentView runs. initData dereferences it with !!, so it must run after
     * initContentView.
     */
    private var binding: LicenseBinding? = null

    override fun initContentView() {
        GlobalApplication.setStatusBarColor(mContext as Activity, Color.WHITE)
        binding = LicenseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initData() {
        super.initData()

        binding!!.imgClose.setOnClickListener(this)

        val textView = TextView(this)
        var text: String? = null
        // Load the bundled license text from assets
        try {
            // Reads the whole file in one pass: the buffer is sized from available() and filled by
            // a single read().
            val inputStream = assets.open("LICENSE-2.0.txt")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            text = String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            // On failure the error goes to Crashlytics and text stays null, so an empty TextView
            // is still added.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        textView.text = text
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // The color comes from app resources, while the size is 14 in dip units.
        textView.setTextColor(resources.getColor(R.color.text_col_default))
        binding!!.layoutLicense.addView(textView)


        // This later call replaces the plain listener set at the start of initData.
        binding!!.imgClose.setOnClickListener(IMQAOnClickListener.newInstance(ViewClickListener(this, 19), 39))
    }

    // Report render timing of each lifecycle step to IMQA
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The marks wrap only the super call, so the measured span is the base class's own
        // creation work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    public override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    public override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }
}
