/*
 * Handles the results of GA4 id tasks and saves each id in TaggingPrefs so later tagging can read
 * it. The app instance id is also set as an Airbridge device alias. It is then used as the
 * tracking id of a GoogleAnalytics tracker, whose &cid value is saved as the GA client id. A
 * failed task or a null result saves nothing.
 */
package analytics.tracking

import android.app.Application
import co.ab180.airbridge.Airbridge
import app.util.TaggingPrefs
import app.util2.AppLog
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// kind 0 handles the app instance id task, any other kind the session id task
class Ga4IdCompleteListener(private val application: Application, private val kind: Int) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 ->{
                if (task.isSuccessful) {
                    val ga4_app_instance_id = task.result as String?
                    if(ga4_app_instance_id!=null)
                    {
                        TaggingPrefs.setTaggingCId(application,ga4_app_instance_id)
                        AppLog.error("ga4_app_instance_id  $ga4_app_instance_id")
                        Airbridge.setDeviceAlias("ga4_app_instance_id",ga4_app_instance_id)
                        try {
                            val tracker = GoogleAnalytics.getInstance(application.applicationContext)
                                .newTracker(ga4_app_instance_id)
                            // The tracker's &cid field holds its client id. Any exception from
                            // creating the tracker is swallowed, which leaves the GA client id
                            // unset while the instance id is already stored.
                            val cid = tracker["&cid"]
                            AppLog.error("cid  $cid")
                            TaggingPrefs.setTaggingGACID(application.applicationContext,cid)
                        }
                        catch (e:Exception){}
                    }
                }
            }
            else ->{
                if (task.isSuccessful) {
                    // The session id arrives as a Long and is stored as its decimal string, so
                    // 1700000000 becomes "1700000000".
                    val ga4_app_session_id = task.result as Long?
                    if(ga4_app_session_id!=null)
                    {
                        TaggingPrefs.setTaggingSId(application,ga4_app_session_id.toString())
                        AppLog.error("ga4_app_session_id  $ga4_app_session_id")
                    }
                }
            }
        }

    }
}
