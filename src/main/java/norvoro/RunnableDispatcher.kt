/*
 * Runs one of fifteen deferred tasks from a single Runnable, chosen by the captured kind and
 * applied to the untyped target. Kinds 1 to 5 refresh a tab strip's indicator, kind 0 ends layout
 * interception on a tagged RecyclerView, and kind 6 shuts the app down. The rest work on the
 * target through calls on its own type. A target of the wrong type throws ClassCastException only
 * when run() executes.
 */
package norvoro

import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppExitHandler
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.MyPouchTabStrip
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.PagerSlidingTabStrip
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.StoreSlidingTabStrip
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.firebase.installations.a_2
import com.google.firebase.messaging.d0_2
import com.google.firebase.messaging.n0_2
import kotlin.system.exitProcess

/**
 * Runnable that runs one of several tasks, selected by [kind], on the captured [target].
 */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                // The safe cast makes a null or non-String tag compare unequal, so only a
                // RecyclerView tagged with exactly "InterceptRequestLayout" is touched.
                if ("InterceptRequestLayout" == rv.tag as? String) {
                    try {
                        // stopInterceptRequestLayout is looked up by reflection with its primitive
                        // boolean parameter and made accessible before it is invoked with false.
                        // Any exception from the lookup or the call is swallowed, so run() then
                        // returns with no effect.
                        val f =
                            RecyclerView::class.java.getDeclaredMethod("stopInterceptRequestLayout", Boolean::class.javaPrimitiveType)
                        f.isAccessible = true
                        f.invoke(rv, false)
                    } catch (e: Exception) {
                    }
                }
            }
            1 -> {
                (target as HomeSlidingTabStrip).updateIndicator()
            }
            2 -> {
                (target as MyPouchTabStrip).updateIndicator()
            }
            3 -> {
                PagerSlidingTabStrip.updateIndicator(target as PagerSlidingTabStrip)
            }
            4 -> {
                (target as SlidingTabStrip).updateIndicator()
            }
            5 -> {
                (target as StoreSlidingTabStrip).updateIndicator()
            }
            6 -> {
                val h = target as AppExitHandler
                // Global state is reset and the activity finished before the snackbar is dismissed
                // and all activities in the task are closed. exitProcess(0) then ends the process
                // and never returns.
                GlobalVariable.initializeGlobalVariable()
                h.mActivity.finish()
                h.exitSnackbar?.dismiss()
                ActivityCompat.finishAffinity(h.mActivity)
                exitProcess(0)
            }
            7 -> {
                com.minevel.aiqua.sdk.datacollection.b_2.b(target as com.minevel.aiqua.sdk.datacollection.b_2)
            }
            8 -> {
                com.minevel.common.rest.a_2.c(target as com.minevel.common.rest.a_2)
            }
            9 -> {
                WorkInitializer.b(target as WorkInitializer)
            }
            10 -> {
                AnalyticsCollector.p(target as AnalyticsCollector)
            }
            11 -> {
                SsMediaSource.a(target as SsMediaSource)
            }
            12 -> {
                val instance = target as a_2
                instance.b(false)
            }
            13 -> {
                val updater = target as d0_2
                // The serialize-and-commit sequence runs while holding the monitor of updater.d,
                // so other code synchronized on that same object cannot run between these steps.
                synchronized(updater.d) {
                    updater.a.edit().putString(updater.b, updater.serialize()).commit()
                }
            }
            else -> {
                // Any kind other than 0 to 13 reaches this branch, which expects the target to be
                // an n0_2.a_2.
                val receiver = target as n0_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + receiver.a.action + " finishing.")
                receiver.b.trySetResult(null)
            }
        }
    }
}
