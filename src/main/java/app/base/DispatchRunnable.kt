package app.base

import android.app.job.JobParameters
import android.content.Intent
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.StrictMode
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.appcheck.AppCheckToken
import app.auth.AuthToken
import app.components.LazyValueSet
import app.components.OptionalValueProvider
import app.concurrent.PriorityThreadFactory
import app.concurrent.ScheduledFutureWrapper
import app.concurrent.SerialExecutor
import app.config.ConfigResult
import app.events.Event
import app.events.EventHandler
import app.gift.view.GiftTabClickListener
import app.gift.view.TopGiftViewHolder
import app.history2.HistoryRepository
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem
import app.inject.ValueProvider
import app.newproduct.NewProductResponse
import app.token.TokenListenerRegistry
import analytics.tracking.AnalyticsTracker
import app.transport.EventReporter
import app.util2.AppLog
import app.util2.DisplayUtils
import app.widget2.CategoryRadioButton
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.minevel.AiDeal
import com.minevel.aideal.WebViewBridge
import com.minevel.aideal.model.CampaignAttributes
import com.minevel.aideal.view.Modal
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

/**
 * Runs the action chosen by type; target and argument must be the types cast in that branch or a
 * ClassCastException is thrown.
 */
class DispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    // Runs the action selected by [type] on [target] with [argument].
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as NewProductFragment
                val button = argument as CategoryRadioButton
                val tag = button.tag.toString()
                val positionMap = fragment.categoryPositions
                // Zero means both no matching tag and first position; either way the view scrolls
                // to the category header.
                var position = 0
                if (positionMap != null) {
                    try {
                        // First category key matching the button's tag
                        for (key in positionMap.keys) {
                            if (positionMap[key] != null && tag == key) {
                                position = positionMap[key]!!
                                break
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                if (position == 0) {
                    val stickyLayout = fragment.binding!!.stickyLayout
                    stickyLayout.scrollToChild(fragment.binding!!.lyCategory.newCategory)
                } else {
                    val stickyLayout = fragment.binding!!.stickyLayout
                    stickyLayout.scrollToChild(fragment.binding!!.productRecyclerview)
                    // Keeps the chosen product 100dp below the top.
                    fragment.layoutManager!!.scrollToPositionWithOffset(position, DisplayUtils.convertDpToPixel(fragment.mContext, 100))
                }
            }
            1 -> {
                val fragment = target as NewProductFragment
                val response = argument as NewProductResponse
                // Stored before conversion so the fragment holds the latest response.
                fragment.newProductData = response
                val list = fragment.convertNewPrdModel(response)
                val categoryList = fragment.setCategoryNewPrd(response)
                fragment.setNewProductCornerView(list)
                // The category list is rebuilt only when the response has categories; the progress
                // dialog is dismissed either way.
                if (response.newProsByCategories != null) {
                    fragment.resetRadioButton()
                    fragment.setCategoryProductListView(categoryList)
                }
                fragment.dismissProgressDialog()
            }
            2 -> {
                val fragment = target as ProductTabFragment
                val prdList = argument as List<*>
                if (fragment.listAdapter != null) {
                    // Drops cached item views before the new list is bound.
                    fragment.binding!!.recyclerList.recycledViewPool.clear()
                    val layoutManager: RecyclerView.LayoutManager = fragment.layoutManager!!
                    layoutManager.requestLayout()
                    fragment.listAdapter!!.setListData(prdList, 13, false)
                }
            }
            3 -> {
                val holder = target as TopGiftViewHolder
                val categoryNo = argument as Long?
                holder.loadProducts(holder.selectedTabIndex, categoryNo, holder.sortType, "", holder.searchOption)
                holder.binding.topGiftTabs.setOnTabItemClickListener(GiftTabClickListener(holder))
                val index = holder.selectedTabIndex
                val categories = holder.categories
                if (categories != null) {
                    // The selected tab index must be within the category list.
                    val category = categories[index]
                    if (category != null) {
                        TabTagging.sendGiftTagging("\uc120\ubb3c\ub9e4\uc7a5_\uc0c1\ud488\ubaa9\ub85d_[\ud0ed]\uce74\ud14c\uace0\ub9ac",
                                category.categoryMenuName)
                    }
                }
            }
            4 -> {
                val controller = target as BottomSheetController
                val recyclerView = argument as RecyclerView
                val measuredHeight = controller.contentLayout.measuredHeight
                val headerLayout = controller.headerLayout
                val params: LinearLayout.LayoutParams
                // Under 70dp of content below the header, the list fills the remaining space
                // (weight 1); otherwise it wraps its content with 18dp and 20dp margins.
                if (measuredHeight - headerLayout.measuredHeight < DisplayUtils.convertDpToPixel(controller.mActivity, 70)) {
                    params = LinearLayout.LayoutParams(-1, -1, 1.0f)
                } else {
                    params = LinearLayout.LayoutParams(-1, -2)
                    params.topMargin = DisplayUtils.convertDpToPixel(controller.mActivity, 18)
                    params.bottomMargin = DisplayUtils.convertDpToPixel(controller.mActivity, 20)
                }
                recyclerView.layoutParams = params
                // Applied after the list's layout params are set.
                controller.applyOffset(DisplayUtils.convertDpToPixel(controller.mActivity, 60), headerLayout)
            }
            5 -> {
                val repository = target as HistoryRepository
                val item = argument as SearchHistoryItem
                try {
                    // Lookup may block; on ExecutionException or InterruptedException the failure
                    // is logged and nothing is inserted or updated.
                    val existing = repository.getHistory_ID(item.pid)
                    if (existing == null) {
                        // No existing row, so a new one is inserted as a task and the update step
                        // is skipped.
                        HistoryRepository.InsertTask(repository.historyDao).execute(item)
                        return
                    }
                    // Reusing the stored id makes the update replace that row, with a new
                    // timestamp.
                    item.id = existing.id
                    item.timestamp = System.currentTimeMillis()
                    repository.updateData(item)
                } catch (e: ExecutionException) {
                    AppLog.e(e)
                } catch (e: InterruptedException) {
                    AppLog.e(e)
                }
            }
            6 -> {
                val repository = target as HistoryRepository
                val keyword = argument as String?
                try {
                    // An existing keyword only gets its timestamp refreshed; a new one is
                    // inserted.
                    val existing = repository.getHistory_Keyword(keyword)
                    if (existing == null) {
                        HistoryRepository.InsertTask(repository.historyDao).execute(SearchHistoryItem(keyword))
                        return
                    }
                    existing.timestamp = System.currentTimeMillis()
                    repository.updateData(existing)
                } catch (e: ExecutionException) {
                    AppLog.e(e)
                } catch (e: InterruptedException) {
                    AppLog.e(e)
                }
            }
            7 -> {
                val eventName = target as String?
                val bundle = argument as Bundle
                // Throws if the analytics instance has not been set.
                val analytics = AnalyticsTracker.firebaseAnalytics!!
                analytics.logEvent(eventName!!, bundle)
            }
            8 -> AiDeal.d(target as AiDeal?, argument as CampaignAttributes?)
            9 -> WebViewBridge.a(target as WebViewBridge?, argument as String?)
            10 -> Modal.e(target as Modal?, argument as String?)
            11 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService?, argument as JobParameters?)
            12 -> AudioRendererEventListener.EventDispatcher.g(target as AudioRendererEventListener.EventDispatcher?,
                    argument as String?)
            13 -> NetworkTypeObserver.a(target as NetworkTypeObserver?, argument as NetworkTypeObserver.Listener?)
            14 -> VideoRendererEventListener.EventDispatcher.b(target as VideoRendererEventListener.EventDispatcher?,
                    argument as String?)
            15 -> VideoRendererEventListener.EventDispatcher.h(target as VideoRendererEventListener.EventDispatcher?,
                    argument as VideoSize?)
            16 -> VideoRendererEventListener.EventDispatcher.c(target as VideoRendererEventListener.EventDispatcher?,
                    argument as Exception?)
            17 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView?, argument as SurfaceTexture?)
            18 -> RemovalListeners.a(target as RemovalListener<Any?, Any?>?, argument as RemovalNotification<Any?, Any?>?)
            19 -> {
                val optionalProvider = target as OptionalValueProvider
                val provider = argument as ValueProvider
                // A provider can be set only once; a second call throws.
                if (optionalProvider.delegate !== OptionalValueProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Handler and delegate are swapped under the lock, but the handler runs outside
                // it.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    pending
                }
                // Throws if no handler was pending.
                handler!!.handle(provider)
            }
            20 -> deliverValue()
            21 -> {
                val entry = target as Map.Entry<*, *>
                val event = argument as Event?
                (entry.key as EventHandler).handle(event)
            }
            22 -> {
                val factory = target as PriorityThreadFactory
                val runnable = argument as Runnable
                // Priority and thread policy are applied to the running thread before the task
                // runs.
                android.os.Process.setThreadPriority(factory.threadPriority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            23 -> {
                val callable = target as Callable<*>
                val completer = argument as ScheduledFutureWrapper.Completer
                try {
                    // Exceptions from the callable go to the completer instead of being thrown
                    // here.
                    completer.set(callable.call())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            24 -> {
                val executor = target as SerialExecutor
                val runnable = argument as Runnable
                val permits = executor.permits
                try {
                    runnable.run()
                } finally {
                    permits.release()
                    executor.scheduleNext()
                }
            }
            25 -> {
                val reporter = target as EventReporter
                val latch = argument as CountDownLatch
                // A SQLException from the send is ignored so waiting threads are still released.
                try {
                    ForcedSender.sendBlocking(reporter.transport, Priority.HIGHEST)
                } catch (e: SQLException) {
                }
                latch.countDown()
            }
            26 -> (target as TokenListenerRegistry.TokenListener).onTokenChange((argument as AppCheckToken).token)
            27 -> (target as TokenListenerRegistry.TokenListener).onTokenChange((argument as AuthToken).token)
            28 -> (target as TaskCompletionSource<ConfigResult?>).trySetResult(argument as ConfigResult?)
            else -> com.google.firebase.messaging.j_2.a(argument as Intent?)
        }
    }

    // Adds the provider's value to the set, or queues the provider while the set is not yet built.
    private fun deliverValue() {
        val valueSet = target as LazyValueSet
        val provider = argument as ValueProvider
        synchronized(valueSet) {
            // A null value list means the set is not built yet, so the provider waits in the
            // pending list.
            if (valueSet.values == null) {
                valueSet.pendingProviders.add(provider)
            } else {
                // The provider's value is read while holding the set's lock.
                valueSet.values!!.add(provider.get())
            }
        }
    }
}
