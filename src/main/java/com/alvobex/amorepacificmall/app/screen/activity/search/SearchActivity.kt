/*
 * Runs the search home screen. It shows a hint taken from a randomly chosen keyword link, the
 * recent-search history from HistoryRepository, popular keywords collected from SearchViewModel, a
 * category grid, a brand strip, and autocomplete results requested through ApiCallQueue as the
 * text changes. Every search path ends in doSearch: the Enter key, the search button, a typed
 * newline, history rows, MessageHandler messages and EventBus events. doSearch cleans the keyword,
 * stores it, can send a curation tag, opens the result page and finishes this screen. initParam
 * fills strSearch, showkeyboard, mHandler and searchData. initData reads the first two, and the
 * handler and repository paths need the rest, so initParam has to run before them.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import adapter.PopularSearchAdapter
import app.feed.BrandBestAdapter
import app.feed.SearchCategoryAdapter
import app.feed.SearchKeywordAdapter
import app.feed.SearchAutoCompleteAdapter
import app.search2.SearchKeywordUpdater
import app.analytics.EventTracker
import app.analytics.ScreenTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.data.Disposables
import app.data.MessageItem
import app.data.EventBus
import app.api.call.SearchAutoCompleteCall
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder.SearchType
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.AppUrls
import curation.tracking.CurationTracker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivitySearchBinding
import decoration.GridDividerDecoration
import app.ui.decor.SpaceItemDecoration
import app.ui.extension.ViewExtensions
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import io.ralvotro.mpm.event.IMQAOnKeyListener
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.filter.listener.FloatingListener
import app.model2.KeywordLink
import app.history2.HistoryRepository
import app.search3.SearchSuggestions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.HangulUtils
import util.KeyboardVisibilityUtils
import app.util2.WebViewUtils

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), FloatingListener {

    /**
     * Values of Message.what that MessageHandler handles. DELETE_WORD carries a history id as a
     * String in obj. SEARCH_WORD and GO_SEARCH carry a keyword in obj, and GO_SEARCH also carries
     * the search type in arg1.
     */
    companion object {
        const val DELETE_WORD = 0
        const val SEARCH_WORD = 1
        const val ALL_DELETE_WORD = 2
        const val GO_SEARCH = 5
    }

    /**
     * Created in initData and detached in onDestroy. The first callback shows the barcode button
     * and the second hides it.
     */
    private lateinit var keyboardVisibilityUtils: KeyboardVisibilityUtils
    /**
     * Set from the "search_show_keyboard" extra. When it is false, initData shows a progress
     * dialog that stays until the popular-list response, onPause or finish dismisses it.
     */
    private var showkeyboard: Boolean = false
    var searchData: HistoryRepository? = null
    var word: List<SearchHistoryItem>? = null
    /**
     * The keyword link picked at random in initData. Its title becomes the hint, and its link
     * opens when the search button is pressed with an empty field. Null means the default hint is
     * used and the search button always searches the typed text.
     */
    private var mainadWord: KeywordLink? = null
    private val linkUtils: WebViewUtils = WebViewUtils()
    val DATE_FORMAT = SimpleDateFormat("yyyy.MM.dd")
    /**
     * Starts at 8dp through the extension, and initParam recomputes it with DisplayUtils.
     * TopSpaceDecoration uses it as the top gap of the first popular row.
     */
    private var itemTopOffset: Int =  with(ViewExtensions) { 8.fromDpToPx() }

    lateinit var mHandler: MessageHandler
    /**
     * Prefill text from the "search_text" extra. A non-empty value is put into the search field
     * with the cursor at its end.
     */
    private var strSearch: String? = ""
    /**
     * Cleared and handed to a fresh adapter when autocomplete fails, so the suggestion list
     * appears empty instead of keeping stale rows.
     */
    var mainList: ArrayList<app.search3.SearchHistoryItem>? = ArrayList()
    var searchAdapter: SearchAutoCompleteAdapter? = null

    lateinit var binding: ActivitySearchBinding
    val viewModel by viewModels<SearchViewModel>()

    /**
     * Used by doSearch only when its tagSend_flag is true.
     */
    var tagSender = CurationTracker()


    /**
     * The slide-down transition is set after super.finish so that it applies to this screen's
     * exit. Any progress dialog still showing is dismissed here as well.
     */
    override fun finish() {
        super.finish()
        dismissProgressDialog()
        overridePendingTransition(R.anim.ani_hold, R.anim.slide_up_to_down_out_not_alpha)
    }

    /**
     * Sets the binding and content view. Everything else in the class reaches views through
     * binding, so this must run before initData.
     */
    override fun initContentView() {

        GlobalApplication.setStatusBarColor(this, Color.WHITE)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
        // The barcode button is visible only while the soft keyboard is shown.
        keyboardVisibilityUtils = KeyboardVisibilityUtils(window, {
            binding.searchBarcode.visibility = View.VISIBLE
        }, {
            binding.searchBarcode.visibility = View.GONE
        })

        // Type 1 of SearchClickListener hides the barcode banner and button.
        // SearchClickListener.onClick lists what each type does.
        val set = SearchClickListener(this, 1)
        binding.btnBarcodeClose.setOnClickListener(IMQAOnClickListener.newInstance(set, 223))

        binding.btnCancel.setOnClickListener(this)
        binding.searchButtonTextDelImageView.setOnClickListener(this)
        binding.searchButtonImageView.setOnClickListener(this)
        binding.searchBarcode.setOnClickListener(this)

        // hide the keyboard while the page scrolls
        binding.nsSearch.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            CommonUtil.hideKeyBoard(this, binding.headerSearchBarEditText)
        })

        // Type 2 hides the keyboard and closes the screen.
        binding.btnBack.setOnClickListener(IMQAOnClickListener.newInstance(SearchClickListener(this, 2), 239))

        // Type 3 clears all history by posting ALL_DELETE_WORD to mHandler.
        binding.btnAllDel.setOnClickListener(IMQAOnClickListener.newInstance(SearchClickListener(this, 3), 243))

        binding.recentSearchRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val spaceDecorationHorizontal: RecyclerView.ItemDecoration = SpaceItemDecoration(DisplayUtils.convertDpToPixel(this, 20),
                DisplayUtils.convertDpToPixel(this, 10)) // horizontal padding
        binding.recentSearchRecycleView.addItemDecoration(spaceDecorationHorizontal)

        binding.searchKeywordResultRecycleView.layoutManager = LinearLayoutManager(this)
        binding.searchKeywordResultRecycleView.isNestedScrollingEnabled = true
        binding.searchKeywordResultRecycleView.setHasFixedSize(true)

        // Screens opened without the keyboard flag wait behind a progress dialog for the popular
        // list.
        if (!showkeyboard) {
            showProgressDialog()
        }
        // Picks one keyword link at random and works out its target. A non-empty linkUrl is used
        // as it is. Otherwise a positive onlineProdSn gives a product detail URL, for example 1234
        // gives BASE_WEB_URL + "/product/detail?onlineProdSn=1234". Otherwise a positive
        // planDisplaySn is appended to URL_EVENT_DETAIL. If none of these applies, the target
        // stays an empty string. The title is copied in every case. Any exception leaves
        // mainadWord null, so the default hint is shown.
        val wordList = GlobalVariable.keywordLinks
        if (wordList.isNotEmpty()) {
            try {
                val rand = SecureRandom()
                val randVal = rand.nextInt(wordList.size)
                val word = wordList[randVal]
                var strTxt = ""
                val linkurl = word?.linkUrl

                if ((word != null) && (linkurl != null) && linkurl.isNotEmpty()) {
                    strTxt = linkurl
                } else if (word != null) {
                    if (word.onlineProdSn > 0) {
                        strTxt =
                            AppUrls.BASE_WEB_URL + "/product/detail?onlineProdSn=" + word.onlineProdSn
                    } else if (word.planDisplaySn > 0) {
                        strTxt =
                            AppUrls.URL_EVENT_DETAIL + word.planDisplaySn
                    }

                }
                mainadWord = KeywordLink()
                if (mainadWord != null) {
                    mainadWord?.linkUrl = strTxt
                    mainadWord?.keywordLinkTitle = wordList[randVal]?.keywordLinkTitle
                }

            } catch (e: Exception) {
                mainadWord = null
            }
        } else
            mainadWord = null

        // With a chosen link the hint is its title, and otherwise a fixed prompt string.
        if (mainadWord != null) {
            binding.headerSearchBarEditText.hint = mainadWord?.keywordLinkTitle
        } else
            binding.headerSearchBarEditText.hint = "검색어를 입력해주세요"

        // TopSpaceDecoration adds the gap above position 0 only.
        binding.pupularSearchRecycleView.addItemDecoration(TopSpaceDecoration(itemTopOffset))
        binding.pupularSearchRecycleView.layoutManager = LinearLayoutManager(this)
        binding.pupularSearchRecycleView.isNestedScrollingEnabled = true
        binding.pupularSearchRecycleView.setHasFixedSize(true)


        // Two divider decorations share the same drawable, and each is built with 3, the same
        // count the grid layout manager gets below. When the drawable cannot be loaded, the
        // decoration keeps whatever it had by default.
        val horizontalDec = GridDividerDecoration(this, 1, 3)
        val horiDraw = ResourcesCompat.getDrawable(resources, R.drawable.grid_divider, null)
        if (horiDraw != null) {
            horizontalDec.setDrawable(horiDraw)
        }
        val verticalDec = GridDividerDecoration(this, 0, 3)
        val vertiDraw = ResourcesCompat.getDrawable(resources, R.drawable.grid_divider, null)
        if (vertiDraw != null) {
            verticalDec.setDrawable(vertiDraw)
        }

        binding.rvCategory.addItemDecoration(horizontalDec)
        binding.rvCategory.addItemDecoration(verticalDec)
        binding.rvCategory.layoutManager = CustomGridLayoutManager(this,3)
        binding.rvCategory.adapter = SearchCategoryAdapter(this, GlobalVariable.gCategoryList)

        binding.rvBrand.setHasFixedSize(true)
        binding.rvBrand.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBrand.addItemDecoration(
                SpaceItemDecoration(
                        DisplayUtils.convertDpToPixel(this, 12),
                        DisplayUtils.convertDpToPixel(this, 8),
                        DisplayUtils.convertDpToPixel(this, 20)
                )
        )

        binding.brandAllButton.setOnClickListener(
            IMQAOnClickListener.newInstance(SearchClickListener(this, 5), 316)
        )

        // The brand adapter is attached only when the global brand list has content. post delays
        // the attach to a later main-thread turn.
        if (!CommonUtil.isEmpty(GlobalVariable.gBrandContentList)) {
            binding.rvBrand.post {
                binding.rvBrand.adapter = BrandBestAdapter(GlobalVariable.gBrandContentList)
            }
        }
        // Starts the popular-keyword load. Its result arrives through viewModel.popularList,
        // collected at the end of this method.
        viewModel.getPopularList(this)

        binding.headerSearchBarEditText.requestFocus()
        // Every edit, including the setText calls in doSearch and MessageHandler, goes through
        // onTextChangedSearch.
        binding.headerSearchBarEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChangedSearch(s ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only the key-down of Enter searches, with tag sending on, and it returns true to consume
        // the key. All other keys, and the key-up of Enter, fall through.
        binding.headerSearchBarEditText.setOnKeyListener(
            IMQAOnKeyListener.newInstance(View.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    doSearch(
                        SearchType.SelfSearch.index,
                        binding.headerSearchBarEditText.text.toString(),
                        true
                    )
                    true
                } else {
                    false
                }
            },272)
        )

        if (!HangulUtils.isEmpty(strSearch)) {
            binding.headerSearchBarEditText.setText(strSearch)
            binding.headerSearchBarEditText.isFocusableInTouchMode = true
            binding.headerSearchBarEditText.requestFocus()
            try {
                val etext: Editable = binding.headerSearchBarEditText.text
                Selection.setSelection(etext, etext.length)
            } catch (e: Exception) {
            }
        }

        // Scrolling nsSearch calls onFloatingScrollListener and taps call onFloatingClick. The
        // bottom part of the floating button starts hidden.
        binding.searchFloatingButton.setFloatingClickListener(this)
        binding.searchFloatingButton.setFloatingScrollListener(this, binding.nsSearch)
        binding.searchFloatingButton.setBottomVisible(false)
        // observe the popular search keywords
        lifecycleScope.launch {
            viewModel.popularList.collect { list ->
                if (list == null) {
                    responsePopularListFail()
                } else {
                    responsePopularList(list.data)
                }
            }
        }

    }


    /**
     * Any exception while reading the extras is swallowed, so strSearch keeps "" and showkeyboard
     * keeps false.
     */
    override fun initParam() {
        super.initParam()

        try {
            this.strSearch = intent.getStringExtra("search_text")
            this.showkeyboard = intent.getBooleanExtra("search_show_keyboard", false)
        } catch (e: Exception) {
        }

        itemTopOffset =  DisplayUtils.convertDpToPixel(this, 8)

        // mHandler is lateinit. It must be created here before onDestroy, autocomplete failure or
        // SearchClickListener type 3 touch it.
        this.mHandler = MessageHandler()
        this.searchData = HistoryRepository(this.application)
    }

    /**
     * Trimming removes every character at or below ' ' (spaces and control characters) from both
     * ends, then any inner "\n" is removed, so "  lip\nstick " becomes "lipstick". A blank input
     * shows a toast and returns without navigating or finishing. Otherwise the cleaned keyword is
     * written back into the field in grey and saved to history, and it is tagged only when
     * tagSend_flag is true. The result page then opens with searchType and this screen finishes.
     */
    fun doSearch(searchType: Int, str: String, tagSend_flag: Boolean) {
        val search_str: String

        if (str.isNotEmpty() && str.trim { it <= ' ' }.isNotEmpty()) {
            search_str = str.trim { it <= ' ' }.replace("\n", "")


            CommonUtil.hideKeyBoard(this, binding.headerSearchBarEditText)

            // This setText fires the TextWatcher. Since the cleaned text is non-empty and has no
            // newline, onTextChangedSearch queues one more autocomplete call for it.
            this.binding.headerSearchBarEditText.setText(search_str)
            this.binding.headerSearchBarEditText.setSelection(search_str.length)
            binding.headerSearchBarEditText.setTextColor(Color.parseColor("#888888"))

            this.searchData?.insertSearchData(search_str)

            if (tagSend_flag == true) {
                try {
                    // A failing tag send is recorded in Crashlytics and does not stop the search.
                    tagSender.sendSearchCuration(search_str)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }

        } else {
            Toast.makeText(this, getString(R.string.search_no_word), Toast.LENGTH_LONG).show()
            return
        }
        NavigationUtils.moveToSearchDetailPageNew(this, search_str, "", searchType)
        this.finish()
    }

    /**
     * Handles three cases. If the text contains a newline and the field holds nothing but
     * newlines, a toast is shown and the field is rewritten without them. That rewrite re-enters
     * this method with "", which takes the empty branch. Any other newline text is searched
     * without a tag. Empty text hides the delete icon and suggestions, shows the main layout and
     * reloads history. Any other text shows the delete icon and queues one autocomplete call per
     * change, and the answer goes to autoCompleteCallback.
     */
    fun onTextChangedSearch(sequence: CharSequence) {
        val text = sequence.toString()
        if (text.contains("\n")) {
            if (binding.headerSearchBarEditText.text.toString().replace("\n", "") == "") {
                Toast.makeText(applicationContext, getString(R.string.search_no_word), Toast.LENGTH_LONG).show()
                binding.headerSearchBarEditText.setText(
                    binding.headerSearchBarEditText.text.toString().replace("\n", "")
                )
            } else {
                val searchText = binding.headerSearchBarEditText.text.toString().replace("\n", "")
                doSearch(SearchType.SelfSearch.index, searchText, false)
            }
        } else if (sequence.toString() == "") {
            binding.searchButtonTextDelImageView.visibility = View.GONE
            binding.searchKeywordResultRecycleView.visibility = View.GONE
            binding.searchLayout.visibility = View.VISIBLE
            refreshRecentSearches()
        } else {
            binding.searchButtonTextDelImageView.visibility = View.VISIBLE
            val keyword = sequence.toString()
            ApiCallQueue.getInstance().addCall(SearchAutoCompleteCall(mContext, keyword, autoCompleteCallback))
            ApiCallQueue.getInstance().runNext()
        }
    }

    /**
     * The result is dropped if it is null or the field was emptied while the call was in flight.
     * The list update runs later through post on the suggestion RecyclerView.
     */
    private fun responseAutoComplete(result: SearchSuggestions?) {
        val str: String = binding.headerSearchBarEditText.text.toString()

        if (str.isNotEmpty() && result != null) {
            binding.searchKeywordResultRecycleView.post {
                SearchKeywordUpdater(this, result, str, 1).run()
            }
        }
    }

    /**
     * Runs only while the field has text. It shows an empty suggestion list in place of the main
     * layout, built with the current text and mHandler.
     */
    private fun responseAutoCompleteFail() {
        if (binding.headerSearchBarEditText.text.toString() != "") {
            mainList?.clear()
            searchAdapter = SearchAutoCompleteAdapter(
                    applicationContext,
                    mainList,
                    binding.headerSearchBarEditText.text.toString(),
                    mHandler)
            binding.searchKeywordResultRecycleView.adapter = searchAdapter
            binding.searchKeywordResultRecycleView.visibility = View.VISIBLE
            binding.searchLayout.visibility = View.GONE
        }
    }

    private fun responseAutoCompleteOld(result: SearchSuggestions?) {
        val str: String = binding.headerSearchBarEditText.text.toString()

        if (!HangulUtils.isEmpty(str) && result != null) {
            binding.searchKeywordResultRecycleView.post {
                SearchKeywordUpdater(this, result, str, 1).run()
            }
        }
    }

    /**
     * The dialog is dismissed whether or not data came back. A null or empty list hides the
     * rolling block and recentSearchEmpty instead of attaching an adapter.
     */
    fun responsePopularList(list: List<*>?) {
        dismissProgressDialog()
        if (list != null && list.isNotEmpty()) {
            binding.pupularSearchRecycleView.post {
                binding.pupularSearchRecycleView.adapter = PopularSearchAdapter(this, list)
            }
        } else {
            binding.recentSearchEmpty.visibility = View.GONE
            binding.lyRolling.visibility = View.GONE
        }
    }

    /**
     * The dialog is dismissed and the popular-keyword block is hidden.
     */
    fun responsePopularListFail() {
        dismissProgressDialog()
        binding.lyRolling.visibility = View.GONE
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.btn_cancel -> {
                CommonUtil.hideKeyBoard(this, binding.headerSearchBarEditText)
                EventTracker.sendApClick("검색", "검색", "검색_입력창_Header", "취소 키")
                finish()
            }
            R.id.search_button_text_del_image_view -> {
                this.binding.headerSearchBarEditText.setText("")
            }
            R.id.search_button_image_view -> {

                // The link shortcut applies only when a keyword link was picked, the hint is
                // non-empty and the field is empty. Typed text always goes to doSearch.
                if (this.mainadWord != null && binding.headerSearchBarEditText.hint.isNotEmpty()) {

                    if (binding.headerSearchBarEditText.text.toString()
                                    .equals("", ignoreCase = true)
                    ) {

                        // The link gets "ek=" plus the URL-encoded hint appended through addParam.
                        // If encoding throws, the parameter stays empty and the link still opens.
                        // An empty link shows the no-word toast instead.
                        if ("" != mainadWord?.linkUrl) {

                            var strParam = ""
                            try {
                                strParam = "ek=" + linkUtils.getUrlEncodeStr(
                                        binding.headerSearchBarEditText.hint.toString()
                                )
                            } catch (e: Exception) {
                            }

                            NavigationUtils.moveToPage(this,  linkUtils.addParam(mainadWord?.linkUrl, strParam)
                            )
                            return
                        } else {
                            Toast.makeText(this, getString(R.string.search_no_word), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                }
                doSearch(
                    SearchType.SelfSearch.index,
                    binding.headerSearchBarEditText.text.toString(),
                    true
                )
            }
            R.id.search_barcode -> {
                // Opens the barcode scanner in search mode with the new-task and clear-top flags.
                val intent = Intent(this, BarcodeScanActivity::class.java).apply {
                    putExtra("BARCODE_TYPE", "TYPE_SEARCH ")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
            else -> {

            }
        }

    }

    /**
     * IMQA render timing brackets super.onCreate. The same pattern appears in onStart and
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * Pending handler messages are removed, so no queued delete or search runs against this
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardVisibilityUtils.detachKeyboardListeners()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onFloatingClick(viewId: Int) {
        if (viewId == R.id.iv_top) {
            binding.nsSearch.scrollTo(0, 0)
        }
    }

    override fun onFloatingScrollListener() {
        // The floating button shows once nsSearch is scrolled more than 50 pixels down, and hides
        // otherwise.
        if (binding.nsSearch.scrollY > 50) {
            binding.searchFloatingButton.setShowFloatingBtn()
        }else{
            binding.searchFloatingButton.setHiddenFloatingBtn()
        }
    }

    /**
     * The popular list collapses and any progress dialog closes whenever the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.expandListPopular.collapse()
        dismissProgressDialog()
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        // History reloads on every resume, so changes made elsewhere appear when the user returns.
        refreshRecentSearches()
        MainMenuBuilder.makeFloatingPipWindow(this, true)
        ScreenTracker.sendScreenView("검색_홈","SEARCH")
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * Subscribes to MessageItem events on the main thread. "move_tab" closes the screen. The two
     * search events run doSearch with message.data as a self search or a popular-keyword search,
     * without tag sending. Messages with a null msg are ignored. The subscription is added to
     * Disposables, and setup errors are only logged.
     */
    @SuppressLint("CheckResult")
    override fun subScripEvent() {
        super.subScripEvent()
        try {
            mSubscription = EventBus.getDefault()
                    .toObservable(MessageItem::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { message ->
                        if (message.msg == null) return@subscribe
                        when (message.msg) {
                            "move_tab" -> finish()
                            "EVENT_ID_DO_SEARCH" -> this.doSearch(
                                    SearchType.SelfSearch.index,
                                    message.data,
                                    false)
                            "EVENT_ID_DO_SEARCH_POPULAR_KEYWORD" ->
                                this.doSearch(
                                        SearchType.PopularSearch.index,
                                        message.data,
                                        false
                                )
                        }
                    }
            Disposables.add(mSubscription)
        } catch (e: Exception) {
            AppLog.e(e)
        }

    }

    /**
     * Runs on the main looper, so messages posted from adapters and SearchClickListener update
     * views safely.
     */
    inner class MessageHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                DELETE_WORD -> {
                    try {
                        // obj must be a numeric String. Anything else throws inside the try, so
                        // nothing is deleted and the list is not refreshed.
                        val seq = msg.obj as String
                        searchData?.deleteData(seq.toInt())
                        refreshRecentSearches()

                    } catch (e: Exception) {
                    }


                }
                // Blank keywords are ignored. Otherwise the field is filled, the cursor is moved
                // to the end, and the search runs with the type in arg1 and without tag sending.
                GO_SEARCH -> {
                    val str = msg.obj as? String
                    if (str != null && str.isNotEmpty()) {
                        if (str.trim { it <= ' ' }.isEmpty()) return
                        this@SearchActivity.binding.headerSearchBarEditText.setText(
                                str
                        )
                        this@SearchActivity.binding.headerSearchBarEditText.setSelection(
                                str.length
                        )
                        this@SearchActivity.doSearch(msg.arg1, str, false)
                    }
                }
                // Only fills the field, so the TextWatcher then requests autocomplete for that
                // keyword.
                SEARCH_WORD -> {
                    val str = msg.obj as? String
                    if (str != null && str.isNotEmpty()) {
                        if (str.trim { it <= ' ' }.isEmpty()) return
                        binding.headerSearchBarEditText.setText(str)
                    }
                }
                // Clears the repository and switches straight to the empty state without calling
                // refreshRecentSearches. The old adapter stays attached but hidden.
                ALL_DELETE_WORD -> {
                    searchData?.deleteAllSearchData()
                    binding.btnAllDel.visibility = View.GONE
                    binding.recentSearchRecycleView.visibility = View.GONE
                    binding.recentSearchEmpty.visibility = View.VISIBLE

                }
            }
        }
    }

    /**
     * A null history (no repository) and an empty one both show the empty state. A new adapter is
     * attached in every case, with onClickListener for row clicks.
     */
    fun refreshRecentSearches() {

        this.word = searchData?.searchHistoryList
        if (this.word != null && this.word!!.isNotEmpty()) {
            this.binding.recentSearchRecycleView.visibility = View.VISIBLE
            this.binding.btnAllDel.visibility = View.VISIBLE
            binding.recentSearchEmpty.visibility = View.GONE
        } else {
            this.binding.recentSearchRecycleView.visibility = View.GONE
            this.binding.btnAllDel.visibility = View.GONE
            binding.recentSearchEmpty.visibility = View.VISIBLE
        }

        val adapter = SearchKeywordAdapter(this, this.word, onClickListener)
        binding.recentSearchRecycleView.adapter = adapter
    }

    /**
     * A row's keyword searches it again; its delete icon removes that row (the id in its tag).
     */
    private val onClickListener = IMQAOnClickListener.newInstance(app.search2.SearchClickListener(this, 0),425)

    /**
     * Only the item at layout position 0 gets the top offset. Every other item keeps the offsets
     * RecyclerView passed in.
     */
    inner class TopSpaceDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            if (position == 0) {
                outRect.top = mItemOffset
            }

        }
    }

    /**
     * Bridges SearchAutoCompleteCall results into responseAutoComplete and failures into
     * responseAutoCompleteFail.
     */
    private val autoCompleteCallback = object : ApiCallback<SearchSuggestions> {
        override fun onResponse(result: SearchSuggestions?) {
            responseAutoComplete(result)
        }

        override fun onFailure() {
            responseAutoCompleteFail()
        }
    }

    /**
     * type selects the action. 0 searches the String in the clicked view's tag and does nothing if
     * it is null or empty. 1 hides the barcode banner and button. 2 hides the keyboard and
     * finishes. 3 posts ALL_DELETE_WORD. 5 opens the brand shop page. Any other type does nothing.
     */
    inner class SearchClickListener(private val context: SearchActivity, val type: Int) : View.OnClickListener {

        override fun onClick(view: View?) {

            when (type) {
                0 -> {
                    val keyword = view?.tag as? String
                    if (!keyword.isNullOrEmpty()) {
                        context.doSearch(SearchType.SelfSearch.index, keyword, false)
                    }
                }
                1 -> {
                    binding.lyBarcode.isGone = true
                    binding.searchBarcode.isGone = true
                }
                2 -> {
                    CommonUtil.hideKeyBoard(context, this@SearchActivity.binding.headerSearchBarEditText)
                    context.finish()
                }
                3 -> {
                    val msgB = Message()
                    msgB.what = ALL_DELETE_WORD
                    mHandler.sendMessage(msgB)
                }
                5 -> {
                    NavigationUtils.moveToPage(context, AppUrls.URL_SHOP_BRAND)
                }
            }

        }
    }
}
