/*
 * Click handler for store home buttons. The type given at construction picks which click log is
 * sent. It then either posts a tab-position event on EventBus or opens the store map screen. The
 * fragment supplies the context and the store coordinates, and nothing changes after construction.
 */
package app.store

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMapViewDetailActivity
import app.data.EventBus
import app.data.MessageItem

class StoreClickListener : View.OnClickListener {
    val type: Int
    val fragment: StoreHomeFragment

    constructor(fragment: StoreHomeFragment, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    override fun onClick(v: View) {
        when (type) {
            // Types 0 and 3 both post position 1, type 1 posts 2, and type 2 posts 3, all under
            // the same event id.
            0 -> {
                StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 소개_자세히 보기 버튼", "")
                EventBus.getDefault().post(
                    MessageItem(
                        "EVENT_ID_STORE_TAB_POSITION",
                        1
                    )
                )
            }

            1 -> {
                StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_서비스 예약_자세히 보기 버튼", "")
                EventBus.getDefault().post(
                    MessageItem(
                        "EVENT_ID_STORE_TAB_POSITION",
                        2
                    )
                )
            }

            2 -> {
                StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 소식_더 보기 버튼", "")
                EventBus.getDefault().post(
                    MessageItem(
                        "EVENT_ID_STORE_TAB_POSITION",
                        3
                    )
                )
            }

            3 -> {
                StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 소개", "")
                EventBus.getDefault().post(
                    MessageItem(
                        "EVENT_ID_STORE_TAB_POSITION",
                        1
                    )
                )
            }

            else -> {
                // Any type outside 0..3, such as 4, opens the map detail screen with the
                // fragment's latitude and longitude as extras.
                StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 정보_매장 지도 버튼", "")
                val intent = Intent(fragment.mContext, StoreMapViewDetailActivity::class.java)
                intent.putExtra("latitude", fragment.storePosition.latitude)
                intent.putExtra("longitude", fragment.storePosition.longitude)
                // The cast below requires mContext to be an Activity. The transition is overridden
                // right after startActivity so that it applies to this launch.
                fragment.mContext.startActivity(intent)
                (fragment.mContext as Activity).overridePendingTransition(
                    R.anim.slide_down_to_up_in,
                    R.anim.ani_hold
                )
            }
        }
    }
}
