/*
 * Shows a non-cancelable completion dialog. initializeView inflates its layout and routes clicks
 * on tvAnswer01 to ViewClickListener with index 9. AppReviewActivity sets onButtonConfirm to
 * dismiss the dialog and finish the activity.
 */
package com.alvobex.amorepacificmall.app.screen.activity.appreview

import android.app.Activity
import android.view.LayoutInflater

import app.binding.AppReviewDialogFinishBinding
import app.feed.ViewClickListener

import io.ralvotro.mpm.event.IMQAOnClickListener

class AppReviewFinishDialog(
    val activity: Activity
) : CustomDialog(activity) {
    lateinit var binding: AppReviewDialogFinishBinding
    var onButtonConfirm: Function0<Unit>? = null

    override fun initializeView() {
        binding = AppReviewDialogFinishBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)

        binding.tvAnswer01.setOnClickListener(IMQAOnClickListener.newInstance(ViewClickListener(this, 9), 20))
    }
}
