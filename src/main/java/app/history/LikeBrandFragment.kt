/*
 * Shows the user's liked brands in a RecyclerView with a count header, fed by a MyHistoryViewModel
 * scoped to the host activity. onCreateView gets the shared view model and inflates the binding,
 * and onViewCreated then calls initView to build the adapter, decoration, scroll listener and
 * header before it observes likeBrandList and scrollToTop. Each list emission updates the header
 * count and refreshes the adapter. Like-cancel and item clicks are handed back to the view model,
 * and onResume asks it to recheck likes. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyHistoryFragmentLikeBrandBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dispatch.EventRunnable
import app.filter.listener.EndlessScrollListener
import app.brand.model.BrandProfile
import app.ui.decor.EdgeSpacingDecoration
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.IMQAMpmAgent
import javax.inject.Inject

class LikeBrandFragment: Fragment() {

    companion object {
        fun newInstance() = LikeBrandFragment()
    }

    private lateinit var viewModel: MyHistoryViewModel
    private var _binding: MyHistoryFragmentLikeBrandBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: MyHistoryFragmentLikeBrandBinding get() = _binding!!

    /**
     * initView replaces this injected instance with a new BrandListAdapter, so after initView the
     * field holds the adapter built by the fragment.
     */
    @Inject
    lateinit var brandAdapter: BrandListAdapter
    /**
     * Both header fields are set only in initView, so calling updateHeaderCount before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var headerDescLayout: View
    private lateinit var headerDescCount: TextView

    fun showLikeBrands(list: List<BrandProfile>?) {
        try{
            viewModel.likeBrandList.value?.size
            viewModel.callLikeBrandLimit
                // The header and list update is deferred to the RecyclerView's message queue, and
                // the surrounding try only catches failures while posting, not exceptions thrown
                // later inside the runnable.
                binding.recyclerLikeBrand.post {
                    updateHeaderCount(list?.size)
                    brandAdapter.refreshList(list)
                }
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A null count counts as 0. For example, 3 makes the header visible with text "3", while 0 or
     * null hides it and clears the text.
     */
    fun updateHeaderCount(count: Int?){
        val likeCount = count ?: 0
        if (likeCount > 0) {
            headerDescLayout.visibility = View.VISIBLE
            headerDescCount.text = "${likeCount}"
        } else {
            headerDescLayout.visibility = View.GONE
            headerDescCount.text = ""
        }
    }

    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The load-more and last-index callbacks are empty, so only onScrolled does any work here.
        val endlessScrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onCurrentLastIndex(lastVisibleIndex: Int) {}
            override fun onLoadMore(page: Int, totalItemsCount: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Scrolls that are mostly horizontal are ignored. For example, dx=5, dy=3
                    // returns here, and dx=0, dy=0 also returns, so past this point dy is always
                    // nonzero.
                    if (Math.abs(dx) >= Math.abs(dy)) return
                } catch (e: Exception) {
                    return
                }
                try {
                    // Posts EventRunnable with true when the content moves down (dy>0) and with
                    // false when it moves up.
                    if (dy > 0) {
                        binding.recyclerLikeBrand.post(
                            EventRunnable(1, this@LikeBrandFragment, true)
                        )
                    } else if (dy < 0) {
                        binding.recyclerLikeBrand.post(
                            EventRunnable(1, this@LikeBrandFragment, false)
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }

        binding.recyclerLikeBrand.apply {
            brandAdapter = BrandListAdapter(requireContext())
            layoutManager = linearLayoutManager
            setHasFixedSize(false)

            // 150 dp is converted to pixels for the current display density and passed as the
            // decoration's second argument.
            val topPadding = DisplayUtils.convertDpToPixel(context, 150)
            addItemDecoration(EdgeSpacingDecoration(0, topPadding))

            brandAdapter.onItemClick = { item: BrandProfile ->
                viewModel.gotoBrandDetail(requireContext(), item)
            }

            // A null brand is ignored. Otherwise the tagging event with the brand name is sent
            // first, and then the view model cancels the like for that adapter position and
            // brandSn.
            brandAdapter.onClickLikeCancel = { position: Int, brandData: BrandProfile? ->
                brandData?.let {
                    viewModel.sendMyHistoryTagging("쇼핑히스토리_[좋아요]브랜드좋아요해제", it.brandName)
                    val brandSn: Int = it.brandSn
                    viewModel.setBrandLikeCancel(this@LikeBrandFragment.context, position, brandSn)
                }
            }

            // Clearing first leaves the endless listener as the only scroll listener on this
            // RecyclerView.
            clearOnScrollListeners()
            addOnScrollListener(endlessScrollListener)
            adapter = brandAdapter
        }

        with(binding.recyclerLikeBrand) {
            // The header is inflated without a parent and its views are looked up with !!, so a
            // layout missing any of these ids throws at this point.
            val header = LayoutInflater.from(requireContext()).inflate(R.layout.my_history_item_like_header, null)
            headerDescLayout = header.findViewById<View>(R.id.ly_total_cnt)!!
            headerDescCount = header.findViewById<TextView>(R.id.tv_prd_total_cnt)!!
            val headerDescText: TextView = header.findViewById<TextView>(R.id.tv_prd_total_desc)!!
            headerDescText.setText(R.string.history_like_count_brand_text)
            addHeaderView(header)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The IMQA start and end render calls wrap super.onCreate and identify the fragment by its
        // class name, with dots replaced by slashes. The other lifecycle methods repeat this
        // pattern.
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onCreate")
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onCreateView")
        // Scoping to requireActivity shares one view model with the host activity and with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(MyHistoryViewModel::class.java)
        _binding = MyHistoryFragmentLikeBrandBinding.inflate(inflater, container, false)
        val root: RelativeLayout = _binding!!.root
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onCreateView")
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. The binding getter throws
        // from here until the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onResume")
        super.onResume()
        // Runs after super.onResume each time the fragment resumes, passing 1 to the view model's
        // like check.
        viewModel.checkLikeResume(requireContext(), 1)
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onResume")
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onStart")
        super.onStart()
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeBrandFragment::class.java.getName().replace(".", "/"), "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run before the observers are attached, because the list observer writes to
        // the header fields and the adapter that initView creates.
        initView()
        try {
            viewModel.likeBrandList.observe(viewLifecycleOwner) {
                try {
                    // The header count is set right away and again inside the runnable posted by
                    // showLikeBrands.
                    updateHeaderCount(it?.size ?: 0)
                    showLikeBrands(it)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Any scrollToTop emission, whatever its value, scrolls the list to position 0.
            viewModel.scrollToTop.observe(viewLifecycleOwner) {
                try {
                    val recyclerView = binding.recyclerLikeBrand
                    requireActivity().runOnUiThread { recyclerView.scrollToPosition(0) }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
