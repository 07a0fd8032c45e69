/*
 * Binds a GiftReview to a review row: the review text with a fixed keyword highlighted, the
 * reviewer details, a star rating and an embedded product view. The init block attaches one
 * ClickListener per tappable view, with selectors 0, 1 and 2. bindView stores the review in each
 * of those views' tags, and the listener reads it from there, so a tap only carries a review after
 * bindView has run. The owner receives taps through feedClick and product1Click.
 */
package app.home.holder

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemReviewBinding
import app.gift2.GiftReview
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener
import java.util.regex.Pattern
import androidx.core.content.ContextCompat

class ReviewHolder(val context: Context, private val binding: GiftItemReviewBinding) : RecyclerView.ViewHolder(binding.root) {
    var feedClick: ((position: Int) -> Unit)? = null
    var product1Click: ((position: Int, review: GiftReview?) -> Unit)? = null

    init {
        binding.feedTitle.setOnClickListener(IMQAOnClickListener.newInstance(ClickListener(this, 0), 44))
        binding.feedReviewer.setOnClickListener(IMQAOnClickListener.newInstance(ClickListener(this, 1), 48))
        binding.product.setOnClickListener(IMQAOnClickListener.newInstance(ClickListener(this, 2), 52))
    }

    /**
     * Finds every non-overlapping, case-insensitive literal match of the keyword and gives each
     * one a colour span and a bold span. For a match covering characters 4 to 6, both spans cover
     * [4, 6) and the next search starts at 6. Text with no match comes back unstyled.
     */
    fun highlightKeyword(text: String): SpannableString {
        val spannableText = SpannableString(text)
        try {
            val pattern = Pattern.compile("\uc120\ubb3c", Pattern.LITERAL or Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(spannableText)
            var index = 0
            while (matcher.find(index)) {
                val start = matcher.start()
                index = matcher.end()
                // New span objects are created for each match because setting an already attached
                // span object again moves it instead of adding a second one.
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_filter_keyword_front_text_color))
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannableText.setSpan(colorSpan, start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableText.setSpan(boldSpan, start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
        }
        return spannableText
    }

    fun bindView(review: GiftReview?) {
        if (review == null) {
            binding.root.visibility = View.GONE
            return
        }
        itemView.tag = review

        // -- Feed
        try {
            // Feed and product are bound in separate try blocks, so an exception in one still lets
            // the other bind and the row become visible.
            binding.feedTitle.tag = review
            binding.feedReviewer.tag = review

            // Null review text becomes an empty string, so the title is hidden rather than shown
            // blank.
            val highlightedText = highlightKeyword(review.reviewText ?: "")
            if (TextUtils.isEmpty(highlightedText)) {
                binding.feedTitle.text = ""
                binding.feedTitle.visibility = View.GONE
            } else {
                binding.feedTitle.text = highlightedText
                binding.feedTitle.visibility = View.VISIBLE
            }

            val reviewerDetails = review.reviewerDetailText
            if (TextUtils.isEmpty(reviewerDetails)) {
                binding.feedReviewer.text = ""
                binding.feedReviewer.visibility = View.GONE
            } else {
                binding.feedReviewer.text = reviewerDetails
                binding.feedReviewer.visibility = View.VISIBLE
            }

            // A missing score shows as zero stars.
            binding.feedScore.rating = (review.reviewScore ?: 0).toFloat()
        } catch (e: Exception) {
        }

        // -- Product
        try {
            binding.product.tag = review
            binding.product.bindView(review)
        } catch (e: Exception) {
        }

        // -- View
        binding.root.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): ReviewHolder {
            val binding = GiftItemReviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReviewHolder(activityContext, binding)
        }
    }
}
