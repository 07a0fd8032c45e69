/*
 * Serves several search screen controls from one click handler, picking the action from the type
 * given at construction rather than from the view. Type 0 serves recent keyword rows: it reads the
 * keyword from the view tag and branches on the view id between delete and search. Types 1 to 4
 * hide the barcode layer, close the screen, clear all history or toggle the popular list. Any
 * other type opens the brand sort screen. Deleting one entry and clearing all history are sent as
 * activity.mHandler messages, so the handler does the actual removal.
 */
package app.search2

import app.analytics.EventTracker
import android.content.Intent
import android.os.Message
import android.view.View
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder
import app.util2.CommonUtil
import app.util2.ImageUtils

class SearchClickListener(
    private val activity: SearchActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val keyword = view.tag.toString()
                when (view.id) {
                    R.id.iv_del -> {
                        try {
                            val category = StringBuilder("삭제_")
                            // For the delete icon, the tag is parsed as an integer to look up the
                            // entry's label. A non-numeric tag makes toInt throw and the catch
                            // swallows it, so only the tracking event is lost and the delete
                            // message below is still sent.
                            category.append(activity.searchData?.getData(keyword.toInt()))
                            EventTracker.sendApClick(
                                "검색",
                                "검색",
                                "검색_입력창_최근검색어",
                                category.toString()
                            )
                        } catch (_: Exception) {
                        }

                        // Message 0 carries the tag string, so the handler decides which entry to
                        // remove.
                        val message = Message.obtain()
                        message.what = 0
                        message.obj = view.tag.toString()
                        activity.mHandler.sendMessage(message)
                    }

                    R.id.tv_keyword -> {
                        EventTracker.sendApClick(
                            "검색",
                            "검색",
                            "검색_입력창_최근검색어",
                            "클릭_$keyword"
                        )

                        // For the keyword text, the tag itself is the keyword, and it is searched
                        // with the RecentSearch type index.
                        val tagText = view.tag.toString()
                        activity.doSearch(
                            SearchResultBuilder.SearchType.RecentSearch.index,
                            tagText,
                            false
                        )
                    }

                    else -> {
                    }
                }
            }

            1 -> {
                // Type 1 closes the barcode layer and also drops the keyboard from the header
                // search field.
                activity.binding.lyBarcode.visibility = View.GONE
                CommonUtil.hideKeyBoard(activity, activity.binding.headerSearchBarEditText)
            }

            2 -> {
                // 헤더 영역 뒤로가기 버튼
                EventTracker.sendApClick("검색", "검색", "검색_입력창_Header", "Back 키")
                activity.finish()
            }

            3 -> {
                // Clear all only logs and sends empty message 2, so the list is emptied by the
                // handler, not here.
                EventTracker.sendApClick(
                    "검색",
                    "검색",
                    "검색_입력창_최근검색어",
                    "전체 삭제 선택"
                )

                // 전체 삭제
                activity.mHandler.sendEmptyMessage(2)
            }

            4 -> {
                // 아래 방향 버튼 누르면 인기검색 팝업 보여지도록
                with(activity) {
                    binding.expandListPopular.toggle()
                    // The qualified this names the listener's activity field, which is the same
                    // object as the with receiver.
                    CommonUtil.hideKeyBoard(this@SearchClickListener.activity, binding.headerSearchBarEditText)

                    // The rotation direction follows isExpanded as read after the toggle.
                    // createRotateAnimator may return null, and then the arrow is left unrotated.
                    if (binding.expandListPopular.isExpanded) {
                        // 180도 회전 (위 화살표로)
                        ImageUtils.createRotateAnimator(binding.ivPopularArrow, 0f, 180f)?.start()
                    } else {
                        // 다시 0도 회전 (아래 화살표로)
                        ImageUtils.createRotateAnimator(binding.ivPopularArrow, 180f, 0f)?.start()
                    }
                }
            }

            else -> {
                // Every type above 4, or below 0, lands here and opens BrandSortActivity after
                // logging.
                EventTracker.sendApClick("검색", "검색", "검색_입력창_브랜드", "전체")
                activity.startActivity(
                    Intent(activity, BrandSortActivity::class.java)
                )
            }
        }
    }
}
