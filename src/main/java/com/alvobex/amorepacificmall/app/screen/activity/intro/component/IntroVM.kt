/*
 * Runs the intro screen's startup network work through the injected repository and reports results
 * to observers. Each remote method launches a coroutine in viewModelScope, collects a repository
 * flow, and posts an ApiResource to a private MutableLiveData that screens read through a
 * read-only getter. The mash-up request also rebuilds shared globals (main menu tabs, brand and
 * category lists, beauty attributes, keyword links, footer notices, header logo URLs and header
 * color) that other screens read later. After each value the token-refresh flow emits, the remote
 * config fetch is started, whether the refresh returned data or null.
 */
package com.alvobex.amorepacificmall.app.screen.activity.intro.component

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResource
import app.api.call.AgreeYnRequest
import app.home3.HomeData
import app.intro.repository.IntroDataRepository
import app.intro.splash.remoteConfigFetch
import app.util2.FooterNoticeHelper
import app.util2.HangulUtils
import app.util2.UserSessionHelper
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.common.GlobalVariable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class IntroVM @Inject constructor(val dataRepository: IntroDataRepository) : ViewModel() {

    /**
     * Holds Success() once both splash images are saved, or ErrorCode(-1) if either download
     * threw.
     */
    private val _downloadSplashImgData: MutableLiveData<ApiResource<Unit>> = MutableLiveData()
    val downloadSplashImgData: LiveData<ApiResource<Unit>> get() = _downloadSplashImgData
    private val _refreshTokenData: MutableLiveData<ApiResource<Unit>> = MutableLiveData()
    val refreshTokenData: LiveData<ApiResource<Unit>> get() = _refreshTokenData
    /**
     * Although typed with AgreeYnRequest, only a payload-less Success() is ever posted here.
     */
    private val _appPushSettingAgreeData: MutableLiveData<ApiResource<AgreeYnRequest>> = MutableLiveData()
    val appPushSettingAgreeData: LiveData<ApiResource<AgreeYnRequest>> get() = _appPushSettingAgreeData
    private val _introMashUpData: MutableLiveData<ApiResource<HomeData>> = MutableLiveData()
    val introMashUpData: LiveData<ApiResource<HomeData>> get() = _introMashUpData

    fun isAutoLogin(): Boolean {
        return dataRepository.localData.isAutoLogin()
    }

    fun isLogin(): Boolean {
        return dataRepository.localData.isLogin()
    }

    /**
     * Example: logged in with auto-login off gives !true || !false = true, so saved preferences
     * should be reset.
     */
    fun isResetSavePreference(): Boolean {
        // 로그인이 안되어 있거나 자동 로그인이 아닌 경우 true
        return !isLogin() || !isAutoLogin()
    }

    /**
     * The emitted value is ignored; observers get one Success() per emission and never an error
     * state from this method.
     */
    fun remoteAppPushSettingAgreeData(context: Context) {
        viewModelScope.launch {
            dataRepository.requestAppPushSettingAgreeData(context).collect {
                _appPushSettingAgreeData.value = ApiResource.Success()
            }
        }
    }

    /**
     * 뷰티파우치 레벨 업데이트 조회
     *
     * @param context 컨텍스트
     */
    fun remoteTelviRixInfoLevel(context: Context) {
        // Skipped entirely when logged out; no LiveData is updated, and the level is only
        // persisted through UserSessionHelper.
        if (isLogin() == true) {
            viewModelScope.launch {
                dataRepository.requestTelviRixLevel(context).collect {
                    // Null emissions are dropped, so a missing level leaves the stored value
                    // unchanged.
                    it?.let { data ->
                        UserSessionHelper.saveTelviRixLevel2(
                            context, data
                        )
                    }
                }
            }
        }
    }

    /**
     * Both images get the same resize and PNG query appended, and each is written to its own fixed
     * file name.
     */
    fun remoteDownloadSplashImg(context: Context, imgPath1: String, imgPath2: String) {
        viewModelScope.launch {
            //download splash and overlay images
            try {
                // The two downloads run concurrently; if either throws, coroutineScope cancels the
                // other and the exception reaches the catch below.
                coroutineScope { awaitAll(
                    async {
                        // collect() with no action just drains the flow so the download actually
                        // runs.
                        dataRepository.downloadFile(
                            context,
                            "$imgPath1?shrink=750:*&format=png",
                            "splash_image.png"
                        ).collect()
                    },
                    async {
                        dataRepository.downloadFile(
                            context,
                            "$imgPath2?shrink=750:*&format=png",
                            "overlay_image.png"
                        ).collect()
                    }
                ) }
                // Reached only after both downloads have finished without throwing.
                _downloadSplashImgData.value = ApiResource.Success()
            } catch (e: Exception) {
                _downloadSplashImgData.value = ApiResource.ErrorCode(-1)
            }
        }
    }

    fun remoteIntroMashUp(context: Context) {
        viewModelScope.launch {
            // Loading is posted first so observers can show progress before the first emission
            // arrives.
            _introMashUpData.value = ApiResource.Loading()
            dataRepository.requestIntroMashup(context).collect {
                // A response counts as usable only when it is non-null and has at least one menu
                // entry; otherwise ErrorCode(-1) is posted and no global is touched.
                if (it != null && !it.menu.isNullOrEmpty()) {
                    // Success is posted before the globals below are rebuilt.
                    _introMashUpData.value = ApiResource.Success(it)
                    // 메뉴 만들어 놓기
                    MainMenuBuilder.initMainTabList(it.menu)
                    // 브랜드 리스트 준비 시키기
                    GlobalVariable.gBrandContentList.clear()
                    // The list was cleared just above, so a repeated call replaces rather than
                    // appends, and a null or empty brand list leaves it empty.
                    it.brands?.let { brands ->
                        if (brands.isNotEmpty()) {
                            GlobalVariable.gBrandContentList.addAll(brands)
                        }
                    }
                    // 카테고리 관련 준비 시키기
                    GlobalVariable.gCategoryList.clear()
                    // Same clear-then-fill rule as brands: null or empty categories leave the
                    // global list empty.
                    it.categories?.let { categories ->
                        if (categories.isNotEmpty()) {
                            GlobalVariable.gCategoryList.addAll(categories)
                        }
                    }
                    // Assigned as received, so a null value from the server overwrites any earlier
                    // one.
                    GlobalVariable.gBeautySkinAttributes = it.beautyProfiles
                    GlobalVariable.keywordLinks = it.keywordLinks
                    // 푸터 설정
                    FooterNoticeHelper.setNoticeData(context, it.notices)
                    // 이미지 로고 업데이트
                    it.homeLogo?.let { homeLogo ->
                        try {
                            // 상태에 따른 이미지 로고
                            val jsonLogo = homeLogo.jsonLogo
                            // jsonLogo takes priority when it has a non-empty image URL; otherwise
                            // defaultLogo supplies the URL and color.
                            if (jsonLogo != null && HangulUtils.isEmpty(jsonLogo.imgUrl)
                                    .not()
                            ) { // 이미지가 존재할 때
                                // 로고 이미지 url 설정
                                GlobalVariable.headerLogoUrl = jsonLogo.imgUrl
                                // 배경색
                                if (HangulUtils.isEmpty(jsonLogo.bgColor).not()) {
                                    jsonLogo.bgColor?.let { bgColor ->
                                        try {
                                            // Parsing comes first so that an unparsable color
                                            // string throws before either global is written,
                                            // leaving the previous header color intact.
                                            val bgColorInfo = Color.parseColor(bgColor)
                                            GlobalVariable.headerBackgroundColor = bgColor
                                            GlobalApplication.setSaveColor(bgColorInfo)
                                        } catch (e: Exception) {
                                            // 예외 무시
                                        }
                                    }
                                }
                            } else { // 이미지가 존재하지 않을 때
                                // 기본 로고 이미지 url 설정
                                homeLogo.defaultLogo?.let { defaultLogo ->
                                    if (HangulUtils.isEmpty(defaultLogo.imgUrl).not()) {
                                        // An empty default URL leaves headerLogoUrl at its
                                        // previous value, while the color below is still applied
                                        // independently.
                                        GlobalVariable.headerLogoUrl = defaultLogo.imgUrl
                                    }
                                    // 배경색
                                    if (HangulUtils.isEmpty(defaultLogo.bgColor).not()) {
                                        defaultLogo.bgColor?.let { bgColor ->
                                            try {
                                                // Same parse-before-assign order as the jsonLogo
                                                // branch keeps the string and the saved color in
                                                // step.
                                                val bgColorInfo = Color.parseColor(bgColor)
                                                GlobalVariable.headerBackgroundColor = bgColor
                                                GlobalApplication.setSaveColor(bgColorInfo)
                                            } catch (e: java.lang.Exception) {
                                                // 예외 무시
                                            }
                                        }
                                    }
                                }
                            }
                            // 스크롤 로고 설정
                            homeLogo.scrollLogo?.let { scrollLogo ->
                                if (HangulUtils.isEmpty(scrollLogo.imgUrl).not()) {
                                    // The scroll logo is set regardless of which branch chose the
                                    // main logo.
                                    GlobalVariable.headerLogoUrl_white = scrollLogo.imgUrl
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // Observers see ErrorCode(-1) for both a null response and a response with no
                    // menu.
                    _introMashUpData.value = ApiResource.ErrorCode(-1)
                }
            }
        }
    }

    fun remoteRefreshToken(context: Context) {
        viewModelScope.launch {
            dataRepository.requestRefreshToken(context = context).collect {
                // A null emission means the refresh produced no result and is reported as
                // ErrorCode(-1).
                if (it == null) {
                    _refreshTokenData.value = ApiResource.ErrorCode(-1)
                } else {
                    _refreshTokenData.value = ApiResource.Success()
                }
                // Called for each emission, so config is fetched after both successful and failed
                // refreshes.
                remoteConfigData(context)
            }
        }
    }

    /**
     * Launches a separate coroutine and passes this view model so the fetch helper can work with
     * it.
     */
    private fun remoteConfigData(context: Context) {
        viewModelScope.launch {
            remoteConfigFetch(vm = this@IntroVM, context = context)
        }
    }

}
