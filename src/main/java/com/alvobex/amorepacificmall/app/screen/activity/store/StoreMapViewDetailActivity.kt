/*
 * Shows one store's location on a Kakao map with a single marker. initParam turns the latitude and
 * longitude extras into startPosition, initContentView inflates the binding, and initData starts
 * the map view with lifecycle and ready callbacks. kakaoMap and startPosition must both be
 * assigned before setLabel runs, or the lateinit access throws. The map view is paused and resumed
 * with the activity, and create, start and resume are timed by the IMQA agent around their super
 * calls.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store

import android.app.Activity
import android.graphics.Color
import android.os.Bundle

import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.label.LabelTransition
import com.kakao.vectormap.label.Transition

import app.binding.ActivityMapViewDetailBinding

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener

import app.feed.ViewClickListener

import app.store.StoreMapDetailLifeCycleCallback
import app.store.StoreMapDetailReadyCallback

class StoreMapViewDetailActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var binding: ActivityMapViewDetailBinding? = null
    /**
     * Set in initParam from the intent extras.
     */
    lateinit var startPosition: LatLng
    /**
     * Not assigned in this class; whoever calls setLabel must set it first.
     */
    lateinit var kakaoMap: KakaoMap

    // Places a store marker at the start position
    fun setLabel() {
        // If labelManager is null, no style is added and the label call below also does nothing.
        val styles = kakaoMap.labelManager?.addLabelStyles(
            LabelStyles.from(
                LabelStyle.from(R.drawable.ic_poi_store).setApplyDpScale(false)
                    .setIconTransition(LabelTransition.from(Transition.None, Transition.None))
            )
        )
        // Coordinates are copied out of startPosition into a fresh LatLng for the label.
        val options = LabelOptions.from(LatLng.from(startPosition.latitude, startPosition.longitude)).setStyles(styles)
        kakaoMap.labelManager?.layer?.addLabel(options)
    }

    override fun finish() {

        super.finish()
        // Runs after super.finish so the closing animation slides this screen down while the
        // screen beneath holds still.
        overridePendingTransition(R.anim.ani_hold, R.anim.slide_up_to_down_out_not_alpha)
    }

    override fun initContentView() {

        GlobalApplication.setStatusBarColor(mContext as Activity, Color.WHITE)
        binding = ActivityMapViewDetailBinding.inflate(layoutInflater)
        // binding is dereferenced with !! in initData, onPause and onResume, so those must run
        // only after this has inflated it.
        setContentView(binding!!.root)

    }

    override fun initData() {
        super.initData()

        binding!!.mapView.start(StoreMapDetailLifeCycleCallback(), StoreMapDetailReadyCallback(this))

        binding!!.storeClose.setOnClickListener(IMQAOnClickListener.newInstance(ViewClickListener(this, 27), 72));
    }

    override fun initParam() {
        super.initParam()

        // When an extra is absent, its fixed default is used, so the map still opens at a set
        // point instead of failing.
        startPosition = LatLng.from(
            intent.getDoubleExtra("latitude", 37.5445323),
            intent.getDoubleExtra("longitude", 127.059024)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // startRender precedes and endRender follows super.onCreate, so the measured span covers
        // the base class's create work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.pause()
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        // The map resumes before endRender, so its resume time counts in the measured span.
        binding!!.mapView.resume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

}
