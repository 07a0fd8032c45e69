/*
 * Puts several unrelated callback interfaces into one adapter, and the interface through which it
 * is called decides which path runs. Every method casts target to the type its path expects, so a
 * target that fits neither the interface nor kind fails with ClassCastException. The Task
 * continuation has three paths: confirming an enqueued crash report and deleting its file,
 * releasing a latch, and extracting a messaging registration token from a response Bundle.
 */
package app.firebase

import android.os.Bundle
import android.util.Log
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

// One callback class shared by several call sites; [kind] selects what a Task continuation or provider handler does with [target].
class CallbackAdapter(val target: Any, val kind: Int) : Continuation<Any?, Any?>, ge.a_2.a_3, Transformer<se.o_2, ByteArray>, MarketingCloudSdk.WhenReadyListener, SFMCSdkReadyListener, EventListener.Factory {
    /**
     * Encodes the session event with the shared encoder and returns its JSON text as UTF-8 bytes;
     * a null input throws NullPointerException.
     */
    override fun apply(input: se.o_2?): ByteArray {
        val jsonStr = se.p_2.SESSION_EVENT_ENCODER.encode(input!!)
        Log.d("EventGDTLogger", "Session Event: $jsonStr")
        return jsonStr.toByteArray(Charsets.UTF_8)
    }

    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * With kind 2 the provider must be oc.b_2 and target hd.c_2; any other kind expects qc.b_2 and
     * hd.d_2. In both cases the provider is stored into target.b.
     */
    override fun handle(source: ge.b_2<*>) {
        if (kind == 2) {
            val provider = source!!.get() as oc.b_2
            val target = target as hd.c_2
            target.b.set(provider)
        } else {
            val provider = source!!.get() as qc.b_2
            val target = target as hd.d_2
            target.b.set(provider)
        }
    }

    override fun ready(mc: MarketingCloudSdk) {
        val event = target as com.salesforce.marketingcloud.events.Event
        com.salesforce.marketingcloud.events.i_2.c(event,mc)
    }

    override fun then(task: Task<Any?>): Any? {
        if (kind == 0) {
            val enqueued: Boolean
            if (task.isSuccessful) {
                val result = task.result as xc.d0_2
                uc.e_2.getLogger()
                    .d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                val reportFile = result.reportFile
                // A failed deletion is only logged; the report still counts as enqueued and true
                // is returned.
                if (reportFile.delete()) {
                    uc.e_2.getLogger().d("Deleted report file: " + reportFile.path)
                } else {
                    uc.e_2.getLogger()
                        .w("Crashlytics could not delete report file: " + reportFile.path)
                }
                enqueued = true
            } else {
                uc.e_2.getLogger()
                    .w("Crashlytics report could not be enqueued to DataTransport", task.exception)
                enqueued = false
            }
            return enqueued
        } else if (kind == 1)
        {
            // The latch is released whether the task succeeded or failed, and the task's result is
            // ignored.
            val cdl = target as CountDownLatch
            cdl.countDown()
            return null
        } else {
            // getResult with IOException rethrows a task failure of that type directly; a
            // successful but null result is treated as the service being unavailable.
            val result = task.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // Lookup order is registration_id, then unregistered, then error. For example a Bundle
            // holding only error=RST throws INSTANCE_ID_RESET, and one with none of these keys
            // logs the Bundle and throws SERVICE_NOT_AVAILABLE.
            var token = result.getString("registration_id")
            if (token == null) {
                token = result.getString("unregistered")
                if (token == null) {
                    val error = result.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            return token
        }
    }
    override fun ready(mc: SFMCSdk) {
        SFMCSdk.Companion.d(target as Array<com.salesforce.marketingcloud.sfmcsdk.components.events.Event>,mc)
    }
}
