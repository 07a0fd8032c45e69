/*
 * Shows a non-cancelable follow-up dialog with two answer views. They route to
 * ReviewStart2ClickListener with index 0 and 1. The opinion and next-time callbacks stay null
 * until the creator assigns them.
 */
package com.alvobex.amorepacificmall.app.screen.activity.appreview

import android.app.Activity
import android.view.LayoutInflater

import app.binding.AppReviewDialogStart02Binding
import app.review.ReviewStart2ClickListener

import io.ralvotro.mpm.event.IMQAOnClickListener

class AppReviewStart2Dialog(
    val activity: Activity
) : CustomDialog(activity) {
    lateinit var binding: AppReviewDialogStart02Binding
    var onButtonOpinion: Function0<Unit>? = null // 의견 남기기
    var onButtonNextTime: Function0<Unit>? = null // 다음에 하기

    override fun initializeView() {
        binding = AppReviewDialogStart02Binding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)

        binding.tvAnswer01.setOnClickListener(IMQAOnClickListener.newInstance(ReviewStart2ClickListener(this, 0), 22))
        binding.tvAnswer02.setOnClickListener(IMQAOnClickListener.newInstance(ReviewStart2ClickListener(this, 1), 28))
    }
}
