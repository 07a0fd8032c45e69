package app.home.holder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.BannerClickListener
import app.binding.MainBannerItemBinding
import app.gift2.GiftBanner
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * Binds one gift banner row; bannerClick is the hook for taps on it.
 */
class BannerViewHolder (val context: Context, private val binding: MainBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var bannerClick: ((Int, GiftBanner?) -> Unit)? = null

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): BannerViewHolder {
            return BannerViewHolder(activityContext, MainBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        // 배너 딤드 처리 + 텍스트 컬러 변경
        private fun applyDimmedStyle(binding: MainBannerItemBinding, color: String, isDimmed: Boolean?) {
            // Color.parseColor throws on a malformed string, so the catch falls back to dim on and
            // white text, leaving the message alpha unchanged.
            try {
                // The dim shows only when isDimmed is exactly true; null or false hides it.
                binding.ivDim.isVisible = (isDimmed == true)    // 딤드처리 On/Off
                binding.tvBannerTitle.setTextColor(Color.parseColor(color))  // 타이틀 color 변경
                binding.tvBannerMsg.setTextColor(Color.parseColor(color))    // 서브 카피 color 변경
                binding.tvBannerMsg.alpha = 0.7f  // 서브카피 탁도 변경 70%
            } catch (e: Exception) {
                binding.ivDim.isVisible = true
                binding.tvBannerTitle.setTextColor(Color.WHITE)
                binding.tvBannerMsg.setTextColor(Color.WHITE)
            }
        }

        // 딤드처리 + 텍스트 컬러 기본값
        private fun resetDefaultStyle(binding: MainBannerItemBinding) {
            // This matches the fallback in applyDimmedStyle, and also restores the message alpha
            // to fully opaque.
            try {
                binding.ivDim.isVisible = true
                binding.tvBannerTitle.setTextColor(Color.WHITE)
                binding.tvBannerMsg.setTextColor(Color.WHITE)
                binding.tvBannerMsg.alpha = 1f
            } catch (e: Exception) {}
        }
    }

    /**
     * A null item hides the row; otherwise the text, colors and image are each set in their own
     * try, so one failure doesn't stop the rest.
     */
    fun bindView(position: Int, item: GiftBanner?) = with(binding) {
        if(item == null) {
            root.visibility = View.GONE
        } else {
            root.visibility = View.VISIBLE
            // The item is kept as the view's tag for click handling.
            itemView.tag = item
            itemView.setOnClickListener(IMQAOnClickListener.newInstance(BannerClickListener(this@BannerViewHolder, position, 1), 52))
            try {
                tvBannerTitle.text = item.mainText ?: ""
                tvBannerMsg.text = item.subText ?: ""
            } catch (e: Exception) { }
            // 1. 배너와 텍스트 색상 변경 ( S )
            // 텍스트 색 변경이 가능하게 설정되어 있고 배너 딤드 On 이면 -> 베너 딤드처리 + 텍스트 컬러 변경
            // 텍스트 색 변경이 가능 값이 없거나 없거나 설정된 값이 없거나, Parsing 오류가 나는 경우 -> 딤드처리
            try { item.textColorInfo?.apply{
                // A null or empty textColor takes the default style, as does a missing
                // textColorInfo or any exception.
                if (!TextUtils.isEmpty(textColor)) {
                    textColor?.let { applyDimmedStyle(binding, it, dimmedBannerImage)}
                } else {
                    resetDefaultStyle(binding)
                }
            } ?: run {
                resetDefaultStyle(binding)
            }
            } catch (e: Exception) {
                resetDefaultStyle(binding)
            }
            // 1. 배너와 텍스트 색상 변경 ( E )
            try {
                bannerImage.apply {
                    // The image is center-cropped before loading, with the placeholder shown until
                    // it arrives.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageUtils.displayImage(
                        this@BannerViewHolder.context,
                        item.mobileBannerImageUrl,
                        this,
                        R.drawable.placeholder,
                        "800:*"
                    )
                    tag = item
                }
            } catch (e: Exception) { }
        }
    }
}
