/*
 * Holds the search screen's data as read-only StateFlows that the UI observes. Each fetch method
 * launches a coroutine on the IO dispatcher in viewModelScope, collects the repository's Flow, and
 * writes every emission into its private MutableStateFlow. A non-null emission becomes
 * ApiResource.Success and a null one becomes ErrorCode(-1). Autocomplete is the exception: it
 * returns the repository Flow directly and stores nothing.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvobex.amorepacificmall.api.response.OnlineProdList
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import app.api.ApiResource
import app.search2.SearchRepository
import app.search3.ProductSearchResult
import app.search3.PromotionLink
import app.search3.RankKeyword
import app.search3.SearchSuggestions
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects the SearchRepository; apart from it, the class keeps no state beyond the five flow
 * pairs below.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
   private val dataRepository: SearchRepository
) : ViewModel(){

   /**
    * Every state starts as null, meaning nothing has been requested yet, so collectors must handle
    * null separately from Success and ErrorCode.
    */
   private val _popularListState = MutableStateFlow<ApiResource<List<RankKeyword>>?>(null)
   val popularList: StateFlow<ApiResource<List<RankKeyword>>?> = _popularListState.asStateFlow()

   private val _searchResultList = MutableStateFlow<ApiResource<ProductSearchResult>?>(null)
   val searchResultList: StateFlow<ApiResource<ProductSearchResult>?> = _searchResultList.asStateFlow()


   private val _recommendList = MutableStateFlow<ApiResource<OnlineProdList>?>(null)
   val recommendList:StateFlow<ApiResource<OnlineProdList>?> = _recommendList.asStateFlow()

   private val _keywordList = MutableStateFlow<ApiResource<PromotionLink>?>(null)
   val keywordList:StateFlow<ApiResource<PromotionLink>?> = _keywordList.asStateFlow()

   private val _beautyProfile = MutableStateFlow<ApiResource<List<BeautyProfileItem>>?>(null)
   val beautyProfile:StateFlow<ApiResource<List<BeautyProfileItem>>?> = _beautyProfile.asStateFlow()

   fun getKeywordShortcut(context:Context, keyword:String){
      viewModelScope.launch(Dispatchers.IO) {
         // Every emission overwrites the previous value, so observers see only the latest result,
         // never an accumulated list.
         dataRepository.getKeywordShortcut(context,keyword).collectLatest { keywordSuccess ->
            keywordSuccess?.let {
               _keywordList.value = ApiResource.Success(it)
            }?:run {
               // -1 is the only error code this class produces, so it tells observers only that
               // the repository emitted null.
               _keywordList.value = ApiResource.ErrorCode(-1)
            }
         }
      }
   }

   fun getRecommendProduct(context: Context,keyword:String){
      viewModelScope.launch(Dispatchers.IO){
         dataRepository.getRecommendProduct(context,keyword).collectLatest {
            if(it!=null){
               _recommendList.value = ApiResource.Success(it)
            }else{
               _recommendList.value = ApiResource.ErrorCode(-1)
            }
         }
      }
   }

   /**
    * The caller must collect this Flow itself, handle a null suggestion, and cancel it when no
    * longer needed.
    */
   fun getSearchKeywordAutoComplete(context: Context, keyword: String):Flow<SearchSuggestions?> = dataRepository.getSearchKeywordAutoComplete(context,keyword)


   fun getSearchProduct(context: Context, queryMap: HashMap<String,String>){
      viewModelScope.launch(Dispatchers.IO) {
         // The query map goes to the repository unchanged, so building paging or filter keys is
         // the caller's job.
         dataRepository.getSearchProduct(context,queryMap).collectLatest { searchResult->
            searchResult?.let {
               _searchResultList.value = ApiResource.Success(it)
            }?: run {
               _searchResultList.value = ApiResource.ErrorCode(errorCode = -1)
            }
         }
      }

   }

   fun getBeautyProfile(context: Context, memberSn:String){
      viewModelScope.launch(Dispatchers.IO){
         dataRepository.getBeautyProfile(context,memberSn).collectLatest {
            if(it!=null){
               _beautyProfile.value = ApiResource.Success(it)
            }else{
               _beautyProfile.value = ApiResource.ErrorCode(-1)
            }
         }
      }
   }


   /**
    * Calling this again starts another collector without cancelling the first, and both write to
    * the same state.
    */
   fun getPopularList(context: Context){
      viewModelScope.launch(Dispatchers.IO) {
         dataRepository.getPopularList(context).collectLatest { keywords->
            keywords?.let {
               _popularListState.value = ApiResource.Success(it)
            }?: run {
               _popularListState.value = ApiResource.ErrorCode(errorCode = -1)
            }
         }
      }
   }



}
