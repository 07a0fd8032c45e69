/*
 * Finishes the Play in-app review handshake. When the review-info request succeeds, the flow is
 * launched and onResult gets true or false from that launch task; a failed request reports false.
 */
package app.review

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(private val manager: ReviewManager, private val activity: Activity, private val onResult: (success: Boolean) -> Unit) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The result is read only after isSuccessful, so it holds the ReviewInfo that
            // launchReviewFlow needs.
            val reviewInfo: ReviewInfo = task.result

            manager.launchReviewFlow(activity, reviewInfo).let {
                it.addOnSuccessListener {
                    onResult.invoke(true)
                }
                it.addOnFailureListener {
                    onResult.invoke(false)
                }
            }
        } else {
            try {
                task.exception?.message
                onResult.invoke(false)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }
}
