/*
 * A banner adapter for a pager that fakes endless scrolling: it reports 100 times the real count
 * and maps each position back with modulo. Data passes through AsyncListDiffer, so setData only
 * submits the list and currentList changes once the diff is done. Items match by linkUrl and their
 * contents by equals. Each holder's click is forwarded to onBannerClick, which is read at click
 * time, so it can be set after holders exist.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.Banner
import app.home.adapter.SubBannerViewHolder

class InfiniteBannerPagerAdapter(private val context: Context) : RecyclerView.Adapter<SubBannerViewHolder>() {
    var onBannerClick: ((Banner) -> Unit)? = null
    private val infinite = true

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Banner>() {
        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            // 데이터 내용이 변경되었으면 ui 업데이트
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem.linkUrl == newItem.linkUrl
        }
    })

    fun getItem(position: Int): Banner? {
        return try {
            // Example: with 3 banners, position 7 maps to 7 % 3 = 1; an empty list throws on % 0
            // and yields null.
            if (infinite) differ.currentList[position % differ.currentList.size]
            else differ.currentList[position]
        } catch (e: Exception) {
            null
        }
    }

    override fun getItemCount(): Int {
        return if (infinite) {
            // Example: 3 banners report 300 positions; an empty list reports 0.
            differ.currentList.size * 100 // 무한 스크롤 효과에 따른 리스트 무한 스크롤 처리
        } else {
            differ.currentList.size
        }
    }

    /**
     * 실제 배너 리스트 getter
     */
    val realItemCount: Int
        get() = try {
            differ.currentList.size
        } catch (e: Exception) {
            0
        }

    /**
     * 실제 포지션 값 getter
     */
    fun getRealItemPosition(position: Int): Int {
        return try {
            // Same modulo mapping; an empty list throws on % 0 and gives 0.
            position % differ.currentList.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 배너 데이터 설정
     */
    fun setData(orderList: ArrayList<Banner>?) {
        try {
            differ.submitList(orderList)
        } catch (e: Exception) {

        }
    }

    override fun onBindViewHolder(holder: SubBannerViewHolder, position: Int) {
        try {
            val list = differ.currentList
            var currentPosition = position
            try {
                if (infinite) currentPosition = position % differ.currentList.size
            } catch (e: Exception) {
                currentPosition = 0
            }
            holder.bindView(currentPosition, list[currentPosition])
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubBannerViewHolder {
        return SubBannerViewHolder.newInstance(context, parent).apply {
            // The lambda reads onBannerClick on each click, so a handler set later still receives
            // it.
            bannerClick = { onBannerClick?.invoke(it) }
        }
    }
}
