/*
 * Sets up the shopping history section: builds the vertical list with its adapter, click handlers,
 * spacing and scroll gradient, then observes three view-model streams. Those streams resize the
 * header and keep the list's touch listener in step with the expanded state. The host supplies the
 * expand and action-bar callbacks, and the view model decides whether a tapped row opens or
 * expands.
 */
package app.history

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyHistoryShoppingBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.decor.EdgeSpacingDecoration
import app.ui.extension.ViewExtensions
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class ShoppingHistoryView(
    val context: AppCompatActivity,
    val binding: MyHistoryShoppingBinding
) {

    /**
     * Scoped to the activity, so other views in the same activity get this same view model
     * instance.
     */
    val viewModel = ViewModelProvider(context).get(MyHistoryViewModel::class.java)
    /**
     * Host-set hooks called through ?.invoke, so an unset hook does nothing; HistoryListObserver
     * passes 0 here.
     */
    var updateActionBar: ((fromTouch: Int) -> Unit)? = null
    var onExpandHistoryShopping: (() -> Unit)? = null
    lateinit var historyAdapter: HistoryAdapter
    // Stops the parent from intercepting drag gestures inside the list
    class ShoppingTouchListener : RecyclerView.OnItemTouchListener {

        /**
         * Returning false leaves every event to the list; only ACTION_MOVE asks the ancestors to
         * stop intercepting, so drags stay inside the list.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }
    }

    init{
        // Tapping the root asks to expand; the hook is read at tap time, so it can be set after
        // construction.
        binding.root.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
            onExpandHistoryShopping?.invoke()
        }, 99))
        this.historyAdapter = HistoryAdapter(this.context, viewModel)
        // Orientation 1 is vertical and false means not reversed, giving a top-to-bottom list.
        binding.recyclerShopping.setLayoutManager(
            LinearLayoutManager(
                binding.recyclerShopping.getContext(),
                1,
                false
            )
        )
        try {
            binding.recyclerShopping
                .addItemDecoration(
                    EdgeSpacingDecoration(
                        binding.recyclerShopping.getContext().getResources()
                            .getDimension(R.dimen.my_history_shopping_item_margin).toInt(),
                        with(ViewExtensions) { 30.fromDpToPx() }
                    )
                )
        } catch (e: Exception) {
        }
        binding.recyclerShopping.setHasFixedSize(true)
        // Both click handlers are set before the adapter is attached to the list.
        this.historyAdapter.onItemClick = ItemClickLambda(this)
        this.historyAdapter.onDeleteClick = DeleteClickLambda(this)
        binding.recyclerShopping.setAdapter(this.historyAdapter)
        binding.recyclerShopping
            .addOnScrollListener(HeaderGradientScrollListener(this))
        // The header starts at the normal title height until an observer applies the expanded
        // state.
        applyHeaderMargin(false)
        // The observers are bound to the activity's lifecycle; if registration fails, the
        // exception goes to Crashlytics.
        try {
            viewModel.updateLike.observe(context, ExpandHeaderObserver(this))
            viewModel.updateForce.observe(context, InterceptTouchObserver(this))
            viewModel.historyList.observe(context, HistoryListObserver(this))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Both observers add and remove this one instance, so each removal matches the listener that
     * was added.
     */
    val listener: RecyclerView.OnItemTouchListener = ShoppingTouchListener()

    /**
     * Sets the spacer's height to the expanded or normal title height in pixels; errors such as
     * missing layout params are swallowed.
     */
    fun applyHeaderMargin(isExpand: Boolean) {
        try {
            val view = binding.headerShoppingMarginTopExtra
            if (isExpand) {
                view.getLayoutParams().height = view.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.title_height_expand)
            } else {
                view.getLayoutParams().height = view.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.title_height)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Delegates to the view model's getShoppingHistory; any list it publishes reaches the adapter
     * through HistoryListObserver.
     */
    fun setResumeView() {
        viewModel.getShoppingHistory()
    }


}
