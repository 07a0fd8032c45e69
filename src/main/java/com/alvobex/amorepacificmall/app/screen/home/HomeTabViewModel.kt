/*
 * Loads the home tab from three repository flows and publishes the accumulated corner items
 * through three StateFlows. requestMainData cancels any earlier run, resets the shared flags and
 * list, then merges the fixed-top, cache and real-time flows and collects their sections in
 * arrival order. Each section with data is appended to items, and the three flags decide which
 * StateFlow receives the growing list.
 */
package com.alvobex.amorepacificmall.app.screen.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badge.CornerItem
import app.badge.CornerSection
import app.config.AppConstants
import app.valnoren.data.HomeRepository
import app.util2.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/* View Model */
@HiltViewModel
class HomeTabViewModel
@Inject
constructor(private val homeRepository: HomeRepository) : ViewModel() {

    // Assigned inside each run and only read by that same run right after assignment.
    private var sources: Flow<Flow<CornerSection?>>? = null

    private val _fixList = MutableStateFlow<List<CornerItem<*>>?>(null)
    val fixList = _fixList.asStateFlow()

    private val _cacheList = MutableStateFlow<List<CornerItem<*>>?>(null)
    val cacheList = _cacheList.asStateFlow()

    private val _realTimeList = MutableStateFlow<List<CornerItem<*>>?>(null)
    val realTimeList = _realTimeList.asStateFlow()

    // These flags are reset at the start of each run. They record which sections of that run have
    // arrived and gate the publishing below.
    private var isFixLoaded = false
    private var isCacheLoaded = false
    private var checkRealTime = false
    var items: MutableList<CornerItem<*>>? = ArrayList()
    // Cancelling the previous job stops an older run at its next suspension point, so it no longer
    // updates the shared flags and items after a new request starts.
    private var requestJob: Job? = null

    fun requestMainData(context: Context, isNeedLoading: Boolean) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch(Dispatchers.IO) {
            items = ArrayList<CornerItem<*>>()
            isFixLoaded = false
            isCacheLoaded = false
            checkRealTime = false
            AppLog.error("requestMainData ==========================================================  START LIST")
            // The three flows are collected only through flatMapMerge, which runs them
            // concurrently, so their sections may arrive in any order.
            sources =
                flowOf(
                    homeRepository.requestHomeDataFixedTop(context, isNeedLoading),
                    homeRepository.requestHomeDataCache(context, isNeedLoading),
                    homeRepository.requestHomeDataRealTime(context, isNeedLoading)
                )


            // Corner ids: 1 = fixed top, 2 = cache, 3 = real time
            sources!!
                .flatMapMerge() { flow ->
                    delay(100)
                    // Each inner flow is returned only after a 100 ms delay. After that, a faster
                    // flow can still emit before a slower one.
                    flow
                }.buffer().collectLatest { section ->
                    if (null == section || null == section.data) {
                        // A null section, or one with null data, adds nothing to items but still
                        // publishes the current list. A cache corner without data therefore sets
                        // the cache list even when the fixed top has not arrived.
                        try {
                            val cornerId = section?.cornerId
                            if (cornerId == AppConstants.ID_HOME_CACHE_DATA) {
                                AppLog.error("requestMainData ID_HOME_CACHE_DATA   null......")
                                isCacheLoaded = true
                                _cacheList.value = items
                                if (checkRealTime && isFixLoaded) _realTimeList.value = items
                            }else if (cornerId == AppConstants.ID_HOME_REAL_TIME_DATA) {
                                AppLog.error("requestMainData ID_HOME_REAL_TIME_DATA   null......");
                                // A real-time corner without data publishes the list at once,
                                // without checking the other flags.
                                _realTimeList.value = items
                            }
                        } catch (e: Exception) {
                        }

                        AppLog.error("requestMainData null......")
                    } else {
                        // Every section extends a new copy of the list, so a list already
                        // published is never changed. Each StateFlow holds the sections loaded so far.
                        items = ArrayList(items.orEmpty()).apply { addAll(section.data!!.filterNotNull()) }

                        // Worked order: if real time arrives first, it only sets checkRealTime.
                        // Fixed top then sets the fix list. Cache arrives last, finds every flag
                        // set, and sets both the cache and real-time lists with the items of all
                        // three sections.
                        when (section.cornerId) {
                            AppConstants.ID_HOME_FIX_DATA -> {
                                AppLog.error("requestMainData ID_HOME_FIX_DATA")
                                isFixLoaded = true
                                _fixList.value = items
                                if (checkRealTime && isCacheLoaded) _realTimeList.value = items
                            }
                            AppConstants.ID_HOME_CACHE_DATA -> {
                                AppLog.error("requestMainData ID_HOME_CACHE_DATA")
                                isCacheLoaded = true
                                if (isFixLoaded) _cacheList.value = items
                                if (checkRealTime && isFixLoaded) _realTimeList.value = items
                            }
                            AppConstants.ID_HOME_REAL_TIME_DATA -> {
                                AppLog.error("requestMainData ID_HOME_REAL_TIME_DATA")
                                checkRealTime = true
                                // In this branch the real-time list is set only once fixed top and
                                // cache have both been seen. Otherwise, whichever of those two
                                // arrives later publishes it.
                                if (isFixLoaded && isCacheLoaded) _realTimeList.value = items
                            }
                        }
                    }
                }
        }
    }
}
