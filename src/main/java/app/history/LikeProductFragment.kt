/*
 * Shows liked products as a two-column grid under a header that shows their count. It shares
 * MyHistoryViewModel with the host activity. Each onResume asks the view model to check likes from
 * page 0, and onViewCreated observes likeProductList and scrollToTop to refresh the header and
 * adapter or jump to the top. initView must run after onCreateView has set the binding and view
 * model, because it builds the layout manager, span lookup, scroll listener, adapter and header on
 * that binding. Most UI updates are wrapped in try/catch blocks that send exceptions to
 * Crashlytics.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.MyHistoryFragmentLikeProductBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.sale.model.Product
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity
import app.ui.decor.EdgeSpacingDecoration
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import io.ralvotro.mpm.IMQAMpmAgent
import javax.inject.Inject

class LikeProductFragment : Fragment() {
    lateinit var viewModel: MyHistoryViewModel

    /**
     * LikeSpanSizeLookup and ProductClickListener read this field through the fragment, and
     * initView assigns it before attaching it, so it always matches the adapter on the recycler.
     */
    @Inject
    lateinit var productAdapter: BrandSpanConfig

    private var _binding: MyHistoryFragmentLikeProductBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the callers wrap
     * their access in try/catch.
     */
    val binding: MyHistoryFragmentLikeProductBinding get() = _binding!!

    private lateinit var headerDescLayout: View
    private lateinit var headerDescCount: TextView

    /**
     * A null, zero or negative count hides the count row and clears its text; a count of 3 shows
     * the row with "3".
     */
    private fun setHeaderCount(count: Int?) {
        val i = count ?: 0
        if (i > 0) {
            headerDescLayout.visibility = View.VISIBLE
            headerDescCount.text = i.toString()
        } else {
            headerDescLayout.visibility = View.GONE
            headerDescCount.text = ""
        }
    }

    /**
     * The call is posted through the recycler so it runs on the UI thread. The safe cast skips it
     * when the host is not MyHistoryActivity.
     */
    fun expandFloatingView(isExpand: Boolean) {
        try {
            binding.recyclerLikeProduct.post {
                (activity as? MyHistoryActivity)?.expandFloatingView(isExpand)
            }
        } catch (ex: Exception) {
            // 화면이 이미 정리된 경우에는 무시한다.
        }
    }

    fun updateBarndView(list: List<Product>?) {
        try {
            // The header count is the size of the list that arrived, so a null list counts as 0.
            setHeaderCount(list?.size ?: 0)
            updateLikeProducts(list)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    fun scrollToTop() {
        try {
            val recyclerView = binding.recyclerLikeProduct
            this.requireActivity().runOnUiThread { recyclerView.scrollToPosition(0) }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Replaces the adapter contents with the given list rather than appending.
     */
    fun updateLikeProducts(data: List<Product>?) {
        try {
            val oldSize = viewModel.likeProductList.value?.size ?: 0
            val newSize = viewModel.callLikeProductLimit
            // The swap is posted to the recycler, and the adapter keeps its current productType
            // and compactLayout settings.
            binding.recyclerLikeProduct.post {
                productAdapter.setListData(data, productAdapter.productType, productAdapter.compactLayout)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    fun initView() {
        // Two spans per row; LikeSpanSizeLookup gives the header and some view types both spans.
        val layoutManager = CustomGridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup =
            LikeSpanSizeLookup(this@LikeProductFragment)

        val scrollListener =
            FloatingViewScrollListener(
                layoutManager,
                this@LikeProductFragment
            )

        binding.recyclerLikeProduct.apply {
            productAdapter = BrandSpanConfig(requireContext())

            this.layoutManager = layoutManager
            setHasFixedSize(false)

            // The 150 dp value is converted to pixels before it reaches EdgeSpacingDecoration.
            val density = DisplayUtils.convertDpToPixel(context, 150)
            addItemDecoration(EdgeSpacingDecoration(0, density))

            productAdapter.setOnClickProductListener(
                ProductClickListener(
                    this@LikeProductFragment
                )
            )
            // Clearing first keeps a second initView call from stacking another
            // FloatingViewScrollListener.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)

            adapter = productAdapter
        }
        // The header is added after the adapter is set and sits at position 0, which
        // LikeSpanSizeLookup widens to the full row.
        binding.recyclerLikeProduct.addHeaderView(
            LayoutInflater.from(requireContext()).inflate(R.layout.my_history_item_like_header, null).also {
                // headerDescLayout and headerDescCount are set only here, so setHeaderCount must
                // not run before initView.
                headerDescLayout = it.findViewById<View>(R.id.ly_total_cnt)!!
                headerDescCount = it.findViewById<TextView>(R.id.tv_prd_total_cnt)!!
                it.findViewById<TextView>(R.id.tv_prd_total_desc)?.setText(R.string.history_like_count_product_text)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override brackets its work with IMQA start and end render markers, keyed
        // by the class name with dots replaced by slashes.
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onCreate")
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onCreateView")
        // Scoping to the activity gives this fragment the same view model instance as the activity
        // and its other fragments.
        viewModel =
            ViewModelProvider(requireActivity()).get(MyHistoryViewModel::class.java)

        _binding = MyHistoryFragmentLikeProductBinding.inflate(inflater, container, false)
        val root = _binding!!.root

        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onCreateView")

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onResume")
        super.onResume()
        // Every resume asks the view model to check likes again from page 0.
        viewModel.checkLikeResume(requireContext(), 0)
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onResume")
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(context).startFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onStart")
        super.onStart()
        IMQAMpmAgent.getInstance().setActivityContext(context).endFragmentRender(LikeProductFragment::class.java.name.replace(".", "/"), "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs before the observers are registered, so the first list delivered already
        // finds the adapter and header in place.
        initView()
        try {
            viewModel.likeProductList.observe(viewLifecycleOwner, Observer {
                updateBarndView(it)
            })

            viewModel.scrollToTop.observe(viewLifecycleOwner, Observer {
                scrollToTop()
            })
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }


    companion object {
        fun newInstance(): LikeProductFragment {
            return LikeProductFragment()
        }
    }
}
