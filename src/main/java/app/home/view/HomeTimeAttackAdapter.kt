/*
 * Shows time-attack products in a RecyclerView. When the list has more than one item, the list is
 * repeated 100 times so that it scrolls as a loop, and each adapter position maps to a real entry
 * by modulo. Each holder shows the order count, benefit, prices, sold-out overlay, like state and
 * a countdown whose end time is kept in the timer view's tag. Callers refresh the countdowns
 * through onTickTimer, which redraws only a position and its neighbours. Like results are written
 * into the stored items in place through changeLikeStatus.
 */
package app.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeItemTimeAttackBinding
import app.brand.TimeAttackOnlineProduct
import app.home2.NavigationHelper
import app.prefs.PrefHelper
import app.ui.extension.ViewExtensions
import app.util.date.DateUtil
import app.util2.AppLog
import app.util2.ImageUtils
import app.util2.PriceTextHelper
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

@Suppress("UNUSED")
class HomeTimeAttackAdapter(
    private val context: Context,
) : ListAdapter<TimeAttackOnlineProduct, HomeTimeAttackAdapter.TimeAttackViewHolder>(
    TimeAttackDiffCallback
) {

    // 아이템 클릭 listener
    var onItemClick: ((TimeAttackOnlineProduct?, position: Int) -> Unit)? = null
    /**
     * Receives the raw adapter position, not the real list index that onItemClick receives.
     */
    var onLikeClick: ((TimeAttackOnlineProduct?, position: Int) -> Unit)? = null

    /**
     * Held between attach and detach; while it is null, findViewHolder finds nothing and tick
     * updates are skipped.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Recomputed by setData: it is true only for lists of two or more items, and getItemCount
     * multiplies the size by 100 while it is set.
     */
    var looping: Boolean = true

    /**
     * With 3 products and looping on, position 7 gives 7 % 3 = 1, the second product. With an
     * empty list the modulo or the index throws, and the caught exception yields null.
     */
    fun getProductAt(position: Int): TimeAttackOnlineProduct? {
        try {
            return if (looping) {
                currentList[position % currentList.size]
            } else {
                currentList[position]
            }
        } catch (e: Exception) { }
        return null
    }

    // 반복 모드일 때 실제 목록 내의 위치로 변환
    fun getItemPosition(position: Int): Int {
        // If currentList is empty while looping, the modulo throws and 0 is returned.
        return try {
            if (looping) position % currentList.size else position
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns a holder only if that position is currently laid out. An empty list or a position
     * past the last one returns null without asking the RecyclerView.
     */
    private fun findViewHolder(position: Int): TimeAttackViewHolder? {
        try {
            if (recyclerView == null) return null
            if (currentList.isEmpty() || position > itemCount - 1) return null
            return recyclerView?.findViewHolderForAdapterPosition(position) as? TimeAttackViewHolder
        } catch (e: Exception) { }
        return null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        AppLog.error("타임어택 : onAttachedToRecyclerView")
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        AppLog.error("타임어택 : onDetachedFromRecyclerView")
        this.recyclerView = null
    }

    fun changeLikeStatus(onlineProdSn: Long?, like: Boolean, position: Int) {
        if (onlineProdSn == null) return

        try {
            // Every entry with the id is changed in place rather than through submitList, so the
            // diff would see no change; the explicit notify below is what makes the row rebind.
            currentList.forEach {
                if (it?.onlineProdSn == onlineProdSn) {
                    // 내부데이터 수정
                    it.isLike = like
                }
            }
            // Posted to the main looper so the notify runs on the UI thread whatever thread calls
            // this. Only the given position is notified; other looped copies of the product show
            // the new isLike when they are next bound.
            Handler(Looper.getMainLooper()).post { notifyItemChanged(position) }
        } catch (e: Exception) { }
    }

    /**
     * Size of the underlying list, without the 100-fold repetition that getItemCount applies.
     */
    fun getRealItemCount(): Int {
        return try {
            currentList.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Unlike getItemPosition, this always applies the modulo whatever looping is set to; for
     * example, position 205 in a list of 4 gives 1.
     */
    fun getRealItemPosition(position: Int): Int {
        return try {
            position % currentList.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeAttackViewHolder {
        val binding = HomeItemTimeAttackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        // itemClick opens product detail itself, then reports the real list index to onItemClick.
        return TimeAttackViewHolder(context, binding).also{
            it.itemClick = {pos ->
                val data = getProductAt(pos)

                NavigationHelper.gotoProductDetail(context, data)
                onItemClick?.invoke(data, getItemPosition(pos))
            }

            it.likeClick = {pos ->
                onLikeClick?.invoke(getProductAt(pos), it.bindingAdapterPosition)
            }
        }
    }

    /**
     * Redraws at most three holders: position-1, position and position+1, with position-1 skipped
     * when position is 0. Holders that are not laid out are skipped, and they recompute their time
     * in bind when they are shown again.
     */
    fun onTickTimer(position: Int) {
        try {
            if (position > 0) {
                findViewHolder(position - 1)?.onTick()
                findViewHolder(position)?.onTick()
                findViewHolder(position + 1)?.onTick()
            } else {
                findViewHolder(position)?.onTick()
                findViewHolder(position + 1)?.onTick()
            }
        } catch (e: Exception) { }
    }


    /**
     * Same modulo mapping as getProductAt; with 2 products, position 5 binds the second one.
     */
    override fun onBindViewHolder(holder: TimeAttackViewHolder, position: Int) {
        try {
            holder.bind(currentList[
                    if (looping)
                        position % currentList.size
                    else position])
        } catch (e: Exception) { }
    }

    /**
     * looping is set before submitList because getItemCount reads it when the new list is
     * dispatched. A null or single-item list turns looping off, so a single product yields exactly
     * one row.
     */
    fun setData(list: List<TimeAttackOnlineProduct>?) {
        try {
            looping = (list?.size ?: 0) > 1
            submitList(list)
        } catch (e: Exception) { }
    }


    /**
     * Routes ListAdapter's getItem through the modulo mapping, so a looped position never indexes
     * currentList directly.
     */
    public override fun getItem(position: Int): TimeAttackOnlineProduct? {
        return getProductAt(position)
    }

    /**
     * With 5 products and looping on, the adapter reports 500 rows, so scrolling ends after 100
     * repetitions.
     */
    override fun getItemCount(): Int {
        return if(looping) {
            currentList.size * 100
        } else {
            currentList.size
        }
    }

    inner class TimeAttackViewHolder(
        private val context: Context,
        val binding: HomeItemTimeAttackBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each click passes bindingAdapterPosition as it is at click time. This can be NO_POSITION
         * (-1) while the row is being removed, and getProductAt then returns null.
         */
        init {
            binding.productImg.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    View.OnClickListener { itemClick?.invoke(bindingAdapterPosition) }, 250
                )
            )

            binding.productLike.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    View.OnClickListener { likeClick?.invoke(bindingAdapterPosition) }, 253
                )
            )
        }

        var itemClick: ((position: Int) -> Unit)? = null
        var likeClick: ((position: Int) -> Unit)? = null

        /**
         * Each section sits in its own try, so a failure in one section does not stop the later
         * ones from binding.
         */
        fun bind(data: TimeAttackOnlineProduct?) {
            data ?: return
            val binding = binding

            // 주문랭킹
            try {
                // INVISIBLE rather than GONE keeps the space for these views, so the row does not
                // change size when the flag is absent.
                if(!TextUtils.isEmpty(data.orderCountFlag)) {
                    binding.order.visibility = View.VISIBLE
                    binding.orderImg.visibility = View.VISIBLE

                    binding.order.text = "${data.orderCountFlag}명 주문중"
                } else {
                    binding.order.visibility = View.INVISIBLE
                    binding.orderImg.visibility = View.INVISIBLE
                }

                //gift => 구매혜택 영역
                if(!TextUtils.isEmpty(data.benefitIntroduction)) {
                    binding.benefit.visibility = View.VISIBLE
                    binding.benefitIcon.visibility = View.VISIBLE
                    binding.benefitImg.visibility = View.VISIBLE

                    binding.benefit.text = data.benefitIntroduction
                } else {
                    binding.benefit.visibility = View.INVISIBLE
                    binding.benefitIcon.visibility = View.INVISIBLE
                    binding.benefitImg.visibility = View.INVISIBLE
                }

            } catch (e: java.lang.Exception) { }

            // 타이머

            try {
                // The end time is stored as a Long in timer.tag so that onTick can recompute the
                // remaining time without the data. For example, an end of 1,000,000 ms with the
                // current time at 400,000 ms leaves 600,000 ms to format. A missing or past end
                // time sets the tag to "" instead.
                val endTime = data.timeAttackEndDt
                if(endTime != null) {
                    val current = System.currentTimeMillis()
                    val endMilliSecond = endTime.toLong()
                    var delayMillis = endMilliSecond - current
                    if(delayMillis <= 0) {
                        delayMillis = 0L
                    }

                    binding.timer.tag = endMilliSecond
                    if(delayMillis > 0) {
                        val remainingTime = DateUtil.getRemainTime(delayMillis)
                        binding.timer.text = remainingTime
                    } else {
                        binding.timer.tag = ""
                        binding.timer.text = "00:00:00"
                    }
                } else{
                    binding.timer.tag = ""
                    binding.timer.text = "00:00:00"
                }
            } catch (e: Exception) { }

            try {
                binding.brandName.text = data.brandName ?: ""
                binding.productName.text = data.onlineProdName ?: ""
                with(ViewExtensions) { binding.txtRate.setRate(data) }
                with(ViewExtensions) { binding.txtPrice.setPrice(data, binding.tvWon) }
                with(ViewExtensions) { binding.txtOrigPrice.setOriginPrice(data) }
                binding.productImg.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageUtils.displayImage(
                    context,
                    data.imgUrl,
                    binding.productImg,
                    R.drawable.placeholder_tran,
                    "800:*")

                // An empty status counts as on sale; any value other than "OnSale" shows the
                // sold-out overlay.
                if(TextUtils.isEmpty(data.saleDisplayStatus) || data.saleDisplayStatus == "OnSale") {
                    binding.soldOut.visibility = View.GONE
                    binding.soldOutText.visibility = View.GONE
                } else {
                    binding.soldOut.visibility = View.VISIBLE
                    binding.soldOutText.visibility = View.VISIBLE
                }
                // A filled heart needs both a liked item and a logged-in user, so a logged-out
                // user always sees the empty heart.
                if (data.isLike == true && PrefHelper.isLogin()) {
                    binding.productLike.setImageResource(R.drawable.ic_heart_sel)
                } else {
                    binding.productLike.setImageResource(R.drawable.ic_heart)
                }

                data.filteredFlags.let {
                    PriceTextHelper.setBulletFlags(it, binding.flagsLayout)
                }
            } catch (e: Exception) { }
        }
        fun onTick() {
            val binding = binding

            val tag = binding.timer.tag
            // Only Long tags mark running countdowns; holders whose tag bind set to "" are left
            // alone. Once the delay reaches 0 the text stays at "00:00:00".
            if(tag is Long) {
                val current = System.currentTimeMillis()
                var delay = tag - current
                if(delay <= 0) delay = 0

                try {
                    if (delay > 0) {
                        val s = DateUtil.getRemainTime(delay)
                        binding.timer.text = s
                    } else {
                        binding.timer.text = "00:00:00"
                    }
                } catch (e:java.lang.Exception) {
                }
            }
        }
    }


    /**
     * Products keep their identity by onlineProdSn; contents are compared with equals.
     */
    object TimeAttackDiffCallback : DiffUtil.ItemCallback<TimeAttackOnlineProduct>() {
        override fun areItemsTheSame(oldItem: TimeAttackOnlineProduct, newItem: TimeAttackOnlineProduct): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: TimeAttackOnlineProduct, newItem: TimeAttackOnlineProduct): Boolean {
            return oldItem == newItem
        }
    }

}
