/*
 * Builds the store home tab from data held statically by StoreMainActivity: initData reads the
 * store info, notice list and service list and fills the bound layout, hiding each section whose
 * data is empty. Notice cards are inflated into a horizontal container, services go into a
 * RecyclerView adapter, and SNS entries become TextViews in a flow layout. The map view is started
 * with StoreMapReadyCallback, which reads storePosition and zoomLevel back from this fragment and
 * then stores the ready map into kakaoMap. binding is created in initContentView and cleared in
 * onDestroyView, and the pause and resume hooks pass through to the map view.
 */
package app.store

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.store.StoreNoticeItem
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomFlowLayout
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapSdk
import com.kakao.vectormap.LatLng

import app.analytics.EventTracker
import app.base.BaseMainTabFragment
import app.binding.StoreHomeBinding
import app.callback.ActionConsumer
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.feed.ClickDispatcher
import app.review.ReviewClickListener
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.HangulUtils

import io.ralvotro.mpm.event.IMQAOnClickListener

class StoreHomeFragment : BaseMainTabFragment() {
  var binding: StoreHomeBinding? = null
  /**
   * Fallback map centre, used when the store has no usable latitude or longitude; initData
   * overwrites it before the map is started.
   */
  var storePosition: LatLng = LatLng.from(37.5445323, 127.059024) // 기본 좌표 설정
  val zoomLevel = 16
  lateinit var kakaoMap: KakaoMap
  var inflater: LayoutInflater? = null

  // ===========================================================
  // Override Method
  // ===========================================================
  override fun initContentView(): View {
    binding = StoreHomeBinding.inflate(layoutInflater)
    // The Kakao map SDK is initialised here, before initData starts the map view.
    KakaoMapSdk.init(mContext, getString(R.string.kakao_app_key))
    return binding!!.root
  }

  override fun initData() {
    super.initData()
    inflater = LayoutInflater.from(mActivity)
    val store = StoreMainActivity.getStoreInfo()
    if (store != null) {
      var storePosition = store.storeLocation

      // 매장의 위치정보
      if (storePosition != null && !HangulUtils.isEmpty(storePosition.latitude) && !HangulUtils.isEmpty(storePosition.longitude)) {
        this.storePosition = LatLng.from(storePosition.latitude.toDouble(), storePosition.longitude.toDouble())
      }

      // 매장소개 버튼 텍스트
      if (!HangulUtils.isEmpty(store.storeName)) {
       // Names longer than 12 characters fall back to the fixed label; for example, a 13-character
       // name shows "매장소개", while a 12-character name is shown as it is.
       if (store.storeName.length > 12) {
         binding!!.tvGoIntroduce.setText("매장소개")
       } else {
         binding!!.tvGoIntroduce.setText(store.storeName)
       }
      }

      // 매장정보 부가설명
      if (!HangulUtils.isEmpty(store.extraStoreInfoTxt)) {
        binding!!.lyStoreInfo.exTextView.setText(store.extraStoreInfoTxt)
        binding!!.lyStoreInfo.lyExpand.visibility = VISIBLE
      } else {
        binding!!.lyStoreInfo.lyExpand.visibility = GONE
      }

      // 전화번호
      if (!HangulUtils.isEmpty(store.phoneNo)) {
        binding!!.lyStoreInfo.lyPhone.visibility = VISIBLE
        binding!!.lyStoreInfo.tvPhone.setText(store.phoneNo)
        binding!!.lyStoreInfo.tvPhone.setOnClickListener(IMQAOnClickListener.newInstance(
          ClickDispatcher(22, this, store), 201)
        )
      } else {
        binding!!.lyStoreInfo.lyPhone.visibility = GONE
      }

      // 운영시간
     if (!HangulUtils.isEmpty(store.operationTime1)) {
       binding!!.lyStoreInfo.tvOperationTime1.setText(store.operationTime1)
     }
      if (!HangulUtils.isEmpty(store.operationTime2)) {
        binding!!.lyStoreInfo.tvOperationTime2.setText(store.operationTime2)
      }

      // 주소
      if (store.storeAddress != null) {
        // Both address lines end with address3; removeNullText turns a null part into an empty
        // string, so a missing address1 gives " " plus address3.
        binding!!.lyStoreInfo.tvAddress1.setText(
          removeNullText(store.storeAddress.address1) + " " + removeNullText(store.storeAddress.address3))
        binding!!.lyStoreInfo.tvAddress2.setText(
          removeNullText(store.storeAddress.address2) + " " + removeNullText(store.storeAddress.address3))
      }

      // 매장소개
      if (!HangulUtils.isEmpty(store.storeHomeIntroduceTxt)) {
        binding!!.tvStoreIntroduce.setText(store.storeHomeIntroduceTxt)
      }
      // 매장소개 더보기
      binding!!.tvStoreIntroduce.setOnClickListener(IMQAOnClickListener.newInstance(
        StoreClickListener(this, 3), 221)
      )

      // 홈페이지
      val snsList = store.storeSnsInfoList
      // Each SNS entry becomes a blue 15dp TextView whose tag holds the entry's URL, and the click
      // is handled by a ClickDispatcher that gets the item.
      if (snsList == null || CommonUtil.isEmpty(snsList)) {
        binding!!.lyStoreInfo.lyHomepage.visibility = GONE
      } else {
        binding!!.lyStoreInfo.lyHomepage.visibility = VISIBLE
        var textview: TextView
        for (item in snsList) {
          textview = TextView(mContext)
          textview.text = item.snsName
          textview.setTextColor(Color.parseColor("#457cdb"))
          textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
          textview.setLayoutParams(CustomFlowLayout.LayoutParams(10, 5))
          binding!!.lyStoreInfo.lySns.addView(textview)
          textview.tag = item.snsUrl
          textview.setOnClickListener(IMQAOnClickListener.newInstance(
            ClickDispatcher(23, this, item), 257)
          )
        }
      }
    }

    // 매장 공지사항 리스트
    val noticeList = StoreMainActivity.getNoticeInfos()
    // A null or empty notice list hides the whole notice section.
    if (CommonUtil.isEmpty(noticeList)) {
      binding!!.lyHomeNotices.visibility = GONE
    } else {
      val noticeCount = noticeList.size
      var paddingView: Int
      binding!!.lyHomeNotices.visibility = VISIBLE
      // Clearing the container first keeps cards from piling up when initData runs more than once.
      binding!!.hzNotice.removeAllViews()

      var item: StoreNoticeItem?
      var child: View?
      var cardV: CardView?
      var btnMore: View?
      var tvTitle: TextView?
      var tvSubTitle: TextView?
      var tvPeriod: TextView?
      for (i in 0 until noticeCount) {
        child = inflater!!.inflate(R.layout.item_store_home, null)
        paddingView = DisplayUtils.convertDpToPixel(mContext, 12.5f)
        // Only the first card gets the 12.5dp left padding, which indents the start of the
        // horizontal row.
        if (i == 0) child.setPadding(paddingView, 0, 0, 0)
        cardV = child.findViewById<View>(R.id.cardV_img) as CardView
        btnMore = child.findViewById<View>(R.id.btn_more) as View
        item = noticeList[i]
        tvTitle = child.findViewById<View>(R.id.tv_home_n_00) as TextView
        tvSubTitle = child.findViewById<View>(R.id.tv_home_n_01) as TextView
        tvPeriod = child.findViewById<View>(R.id.tv_home_n_02) as TextView
        tvTitle.text = item!!.title
        tvSubTitle.text = item.noticePlainTxt
        tvPeriod.text = item.noticeStartDt
        // A lone notice gets a 320dp card so that it fills the row instead of keeping the default
        // card width.
        if (noticeCount == 1) {
          cardV.getLayoutParams().width = DisplayUtils.convertDpToPixel(mContext, 320)
        }
        cardV.setTag(item.noticeNo)
        cardV.setOnClickListener(IMQAOnClickListener.newInstance(
          ReviewClickListener(i, item, this, 5), 148)
        )
        // The more button appears only on the last card, and only when there are at least two
        // notices; with 3 notices it shows on index 2, and with 1 notice it never shows.
        if (noticeCount > 1 && noticeCount - 1 == i) {
          btnMore.visibility = VISIBLE
          btnMore.setOnClickListener(IMQAOnClickListener.newInstance(
            StoreClickListener(this, 2), 162)
          )
        } else {
          btnMore.visibility = GONE
        }
        binding!!.hzNotice.addView(child)
      }
    }

    // 서비스 예약
    val services = StoreMainActivity.getServices()
    if (CommonUtil.isEmpty(services)) {
      binding!!.lyReservation.visibility = GONE
    } else {
      binding!!.lyReservation.visibility = VISIBLE
      val adapter = ReservationAdapter(mContext, services)
      binding!!.lvReservation.setHasFixedSize(true)
      binding!!.lvReservation.setLayoutManager(CustomLayoutManager(mContext, RecyclerView.VERTICAL, false))
      binding!!.lvReservation.setAdapter(adapter)
    }

    // 매장 위치
    binding!!.lyStoreInfo.mapView.clipToOutline = true // round outline
    // This runs after storePosition is set above, because StoreMapReadyCallback reads the field
    // when the map asks for its position.
    binding!!.lyStoreInfo.mapView.start(StoreMapLifeCycleCallback(), StoreMapReadyCallback(this))
    binding!!.lyStoreInfo.mapDetailBtn.setOnClickListener(IMQAOnClickListener.newInstance(
      StoreClickListener(this, 4), 304)
    )

    CommonUtil.setBoldTextView(binding!!.tvGoReservation, "서비스 예약")

    // 지도 크기
    val progressHeight = 140
    // The map container height is set from a base value of 140 through DisplayUtils.
    DisplayUtils.setResolutionHeight(mContext, binding!!.lyStoreInfo.lyRootMap.layoutParams, progressHeight)
    // 매장 소개
    binding!!.btnGoIntroduce.setOnClickListener(IMQAOnClickListener.newInstance(
      StoreClickListener(this, 0), 95)
    )
    // 서비스 예약하러 가기
    binding!!.btnGoReservation.setOnClickListener(IMQAOnClickListener.newInstance(
      StoreClickListener(this, 1), 99)
    )
  }

  override fun initParam() {
    super.initParam()
    try {
      // Missing arguments or a missing key throw here; the exception is swallowed, so mTabPosition
      // keeps its inherited value.
      mTabPosition = requireArguments().getInt("storeTabPosition")
    } catch (e: Exception) {}
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The binding is released with the view; the pause and resume hooks below assume it is still
    // set.
    binding = null
  }

  override fun onFragmentPause() {
    super.onFragmentPause()
    binding!!.lyStoreInfo.mapView.pause()
  }

  override fun onFragmentResume() {
    super.onFragmentResume()
    val activity = activity as StoreMainActivity?
    if (activity != null) {
      val mainViewPager = activity.mainViewPager
      if (mainViewPager != null) {
        // viewpager 높이 재설정
        mainViewPager.measureCurrentView(binding!!.lyContents)
      }
    }
    binding!!.lyStoreInfo.mapView.resume()
  }

  override fun subScripEvent() {
    super.subScripEvent()
    try {
      val eventBus = EventBus.getDefault()
      // MessageItem events from the shared bus are delivered on the Android main thread; the
      // subscription is kept in mSubscription and registered with Disposables.
      val dis = eventBus.toObservable(MessageItem::class.java)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(ActionConsumer(11) { })
      mSubscription = dis
      Disposables.add(mSubscription)
    } catch (e: Exception) {
      // Setup failures are only logged, so the tab still works without the subscription.
      AppLog.error(e)
    }
  }

  companion object {
    // ===========================================================
    // Factory Method
    // ===========================================================
    @JvmStatic
    fun newInstance(tabPosition: Int): StoreHomeFragment {
      val f = StoreHomeFragment()
      val args = Bundle()
      args.putInt("storeTabPosition", tabPosition)
      f.arguments = args
      return f
    }

    // ===========================================================
    // Private Method
    // ===========================================================
    /**
     * null 제거
     * @param value The text to remove "null" from.
     * @return The modified string without "null".
     */
    private fun removeNullText(value: String?): String {
      // Every occurrence of the text "null" is removed, even inside longer text; for example,
      // "Seoul null" becomes "Seoul ", and a null input becomes "".
      if (value != null) {
        try {
          val returnValue = value.replace("null", "")
          if (returnValue != null) return returnValue
        } catch (_: Exception) {
        }
      }
      return ""
    }

    // ===========================================================
    // Common Method
    // ===========================================================
    @JvmStatic
    fun sendStoreClickLog(storeManager: String?, message: String?) {
      // The same fixed screen label is sent as both of the first two arguments; only the manager
      // and the message vary.
      EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", storeManager, message)
    }
  }
}
