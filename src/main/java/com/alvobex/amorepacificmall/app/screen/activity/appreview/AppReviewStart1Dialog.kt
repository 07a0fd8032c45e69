/*
 * Shows a non-cancelable opening survey dialog with three answer views. Each view is routed to a
 * ReviewStart1ClickListener with index 0, 1 or 2. The three nullable callbacks are left null here
 * and filled in by whoever creates the dialog.
 */
package com.alvobex.amorepacificmall.app.screen.activity.appreview

import android.app.Activity
import android.view.LayoutInflater

import app.binding.AppReviewDialogStartBinding
import app.review.ReviewStart1ClickListener

import io.ralvotro.mpm.event.IMQAOnClickListener

class AppReviewStart1Dialog(
    val activity: Activity,
    val debugTime: String?
) : CustomDialog(activity) {
    lateinit var binding: AppReviewDialogStartBinding
    /**
     * Nullable like the other two callbacks, so any of them can be left unset by the caller.
     */
    var onButtonSatisfaction: Function0<Unit>? = null
    var onButtonImprovement: Function0<Unit>? = null // 피드백 제공
    var onButtonNoAnswer: Function0<Unit>? = null // 다음에 하기

    override fun initializeView() {
        binding = AppReviewDialogStartBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)

        binding.tvAnswer01.setOnClickListener(IMQAOnClickListener.newInstance(ReviewStart1ClickListener(this, 0), 36))
        binding.tvAnswer02.setOnClickListener(IMQAOnClickListener.newInstance(ReviewStart1ClickListener(this, 1), 41))
        binding.tvAnswer03.setOnClickListener(IMQAOnClickListener.newInstance(ReviewStart1ClickListener(this, 2), 46))
    }
}
