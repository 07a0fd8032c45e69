/*
 * Fragment that shows one product banner feed through ProductBannerViewHolder's item view and
 * forwards feed and product taps to callbacks the caller sets. Each lifecycle step it overrides is
 * wrapped between IMQAMpmAgent start and end render calls named after the class path and that
 * step.
 */
package app.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.brand.Product
import app.brand.ProductBannerTab
import app.home.adapter.ProductBannerViewHolder
import com.alvobex.amorepacificmall.app.GlobalApplication
import io.ralvotro.mpm.IMQAMpmAgent

/**
 * Context and feed come from the constructor rather than from arguments, so only instances created
 * through it carry them.
 */
class FeedFragment(private val context: Context, private val feed: ProductBannerTab?) : Fragment() {
    var onFeedClick: ((ProductBannerTab?) -> Unit)? = null
    var onProductClick: ((Product?) -> Unit)? = null

    /**
     * The system uses this constructor when it recreates the fragment; that instance binds the
     * application context and a null feed.
     */
    constructor() : this(GlobalApplication.context, null)

    companion object {
        @JvmStatic
        fun newInstance(position: Int, context: Context, feed: ProductBannerTab?): FeedFragment {
            return FeedFragment(context, feed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The render name swaps dots for slashes, so it reads app/home/view/FeedFragment, and the
        // end call comes after super so the measured span covers it.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .startFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onCreate")
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .endFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .startFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onCreateView")
        // The callbacks read onFeedClick and onProductClick at tap time, so these can be assigned
        // after the view exists; both product slots share one callback.
        val r = ProductBannerViewHolder.newInstance(context, container).apply {
            feedClick = { onFeedClick?.invoke(feed) }
            product1Click = { _, product -> onProductClick?.invoke(product) }
            product2Click = { _, product -> onProductClick?.invoke(product) }
            bindView(feed)
        }.itemView
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .endFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onCreateView")
        return r
    }

    /**
     * Uses the same start and end wrapping around super as onCreate.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .startFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onResume")
        super.onResume()
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .endFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onResume")
    }

    /**
     * Wrapped the same way, labelled onStart.
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .startFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onStart")
        super.onStart()
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
            .endFragmentRender(FeedFragment::class.java.name.replace(".", "/"), "onStart")
    }
}
