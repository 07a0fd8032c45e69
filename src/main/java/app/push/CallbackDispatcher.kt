package app.push

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import co.ab180.airbridge.OnDeferredDeeplinkReceiveListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.minevel.AiDeal
import com.minevel.aideal.RollbarExceptionHandler
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.h_2
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.b_2
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import androidx.constraintlayout.core.motion.utils.Easing as EasingCurve
import mapping.ValueMapper
import org.json.JSONObject
import palette.ColorPalette
import predicate.ObjectPredicate
import predicate.ObjectPredicates
import splash.SplashController
import work.db.WorkSpecRecord

// type 값에 따라 서로 다른 콜백 동작을 수행
class CallbackDispatcher(@JvmField val type: Int) : EasingInterpolator, SplashController.KeepCondition, ObjectPredicate,
    ValueMapper, OnDeferredDeeplinkReceiveListener, ColorPalette.GeneratedListener, Response.ErrorListener,
    Response.Listener<JSONObject>, ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    Bundleable.Creator<AudioAttributes>, Consumer<DrmSessionEventListener.EventDispatcher>,
    DrmSessionManager.DrmSessionReference, ExtractorsFactory, Id3Decoder.FramePredicate {

    /**
     * 18 removes keys, 19 loads them, and any other type restores them.
     */
    override fun accept(dispatcher: DrmSessionEventListener.EventDispatcher) {
        // type picks the behaviour in each method: 0–5 easing, 12–13 error handling, 18–19 DRM
        // events and 22–27 extractors. A type outside a method's range never throws. It silently
        // takes that method's else branch.
        when (type) {
            18 -> dispatcher.drmKeysRemoved()
            19 -> dispatcher.drmKeysLoaded()
            else -> dispatcher.drmKeysRestored()
        }
    }

    override fun and(other: ObjectPredicate): ObjectPredicate {
        return ObjectPredicates.and(this, other)
    }

    override fun apply(o: Any?): Any? {
        // The cast does not check the elements. A wrong element type throws only inside map, and a
        // null list returns null.
        @Suppress("UNCHECKED_CAST")
        val list = o as List<WorkSpecRecord.StatusRecord>?
        return list?.map { it.toWorkInfo() }
    }

    override fun createExtractors(): Array<Extractor> {
        // Any type outside 22–27, including codes meant for other methods, yields the fragmented
        // MP4 extractor.
        return when (type) {
            22 -> b_2.b()
            23 -> AmrExtractor.a()
            24 -> FlacExtractor.a()
            25 -> FlvExtractor.a()
            26 -> MatroskaExtractor.a()
            27 -> Mp3Extractor.a()
            else -> FragmentedMp4Extractor.a()
        }
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return b_2.a(this, uri, responseHeaders)
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
    }

    override fun fromBundle(bundle: Bundle): AudioAttributes {
        return AudioAttributes.a(bundle)
    }

    override fun getInterpolation(progress: Float): Float {
        // The curve is looked up by name on every call. Any type other than 0–5 uses the spline.
        val value = when (type) {
            0 -> EasingCurve.getInterpolator("standard").get(progress.toDouble())
            1 -> EasingCurve.getInterpolator("accelerate").get(progress.toDouble())
            2 -> EasingCurve.getInterpolator("decelerate").get(progress.toDouble())
            3 -> EasingCurve.getInterpolator("linear").get(progress.toDouble())
            4 -> EasingCurve.getInterpolator("anticipate").get(progress.toDouble())
            5 -> EasingCurve.getInterpolator("overshoot").get(progress.toDouble())
            else -> EasingCurve.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(progress.toDouble())
        }
        return value.toFloat()
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        AnalyticsCollector.R(listener, flags)
    }

    override fun negate(): ObjectPredicate {
        return ObjectPredicates.negate(this)
    }

    override fun onErrorResponse(error: VolleyError) {
        // Only 12 and 13 go to AiDeal. Every other type goes to RollbarExceptionHandler.
        when (type) {
            12 -> AiDeal.a(error)
            13 -> AiDeal.b(error)
            else -> RollbarExceptionHandler.a(error)
        }
    }

    override fun onGenerated(palette: ColorPalette?) {
        // A null palette throws NullPointerException here.
        palette!!.getMutedColor(Color.BLACK)
    }

    override fun onResponse(response: JSONObject?) {
        RollbarExceptionHandler.b(response)
    }

    override fun or(other: ObjectPredicate): ObjectPredicate {
        return ObjectPredicates.or(this, other)
    }

    override fun release() {
        h_2.a()
    }

    override fun shouldKeepOnScreen(): Boolean {
        // Never holds the splash screen. It is released as soon as it is asked.
        return false
    }

    /**
     * Every received deferred deeplink is launched, whatever the uri.
     */
    override fun shouldLaunchReceivedDeferredDeeplink(uri: Uri): Boolean {
        return true
    }

    /**
     * Matches only null. and, or and negate build on this through ObjectPredicates.
     */
    override fun test(o: Any?): Boolean {
        return o == null
    }
}
