/*
 * Acts as one shared entry point that wires cache storage, a request queue, a socket client, a
 * behavior logger, a campaign manager and a WebView bridge together, then drives them from page
 * lifecycle calls. configure must run first, because the logging calls and socket callbacks read
 * lateinit fields that it sets. A native page calls startLogging, which records page attributes,
 * queues config and campaign downloads into the cache, reconnects the socket and starts the
 * behavior logger. The socket's onConnect then sends init data, and onReply caches the returned
 * identifiers. A WebView page binds the bridge instead and is driven through onPage, and the
 * current page is tracked in the cache by its context's hash code.
 */
package com.minevel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import callbacks.JsCallback
import com.minevel.aideal.Action
import com.minevel.aideal.ActivityHandler
import com.minevel.aideal.AiDealCacheStorage
import com.minevel.aideal.Attributes
import com.minevel.aideal.BehaviorLogger
import com.minevel.aideal.CampaignManager
import com.minevel.aideal.Configuration
import com.minevel.aideal.ManifestReader
import com.minevel.aideal.PageType
import com.minevel.aideal.RequestManager
import com.minevel.aideal.RollbarExceptionHandler
import com.minevel.aideal.SocketClient
import com.minevel.aideal.SystemTimer
import com.minevel.aideal.WebViewBridge
import com.minevel.aideal.WindowCallback
import com.minevel.aideal.ext.getWindow
import com.minevel.aideal.model.CampaignAttributes
import com.minevel.aideal.model.Conversion
import com.minevel.aideal.model.InitData
import com.minevel.common.MinevelLogger
import com.minevel.common.json.deserialization.deserialize
import java.io.InputStream
import java.io.StringReader
import java.lang.ref.WeakReference
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives socket events as SocketClient.Listener and web page messages as WebViewBridge.Listener;
 * systemTimer supplies every timestamp used for page start and campaign freshness.
 */
class AiDeal(private val systemTimer: SystemTimer) : SocketClient.Listener, WebViewBridge.Listener {

    /**
     * Held weakly so this long-lived singleton does not keep a finished page alive; readers call
     * get() and return quietly when it yields null.
     */
    private var contextReference: WeakReference<Context>? = null
    private var pageTypes: ArrayList<PageType>? = null
    private var loggedIn: Boolean? = null
    private var itemPrice: Float? = null
    private var cartPrice: Float? = null
    private lateinit var apikey: String
    /**
     * Start time of the current page, which onReceive uses to reject stale campaigns; stopLogging
     * sets it to null so no campaign is shown after a page stops.
     */
    private var contextStartAt: Long? = null
    /**
     * Set by onPage and used once: onConnect prefers it over the native attributes, and onReply
     * clears it together with the callback.
     */
    private var initDataFromWeb: InitData? = null
    private var initCallBackToWeb: JsCallback? = null
    private var mainHandler: Handler? = null
    private var dataCollectionEnabled = false // Will load cache on configure method.
    /**
     * Built on first access from campaignManager, so reading it before configure fails on the
     * uninitialized lateinit; the lazy value is kept, so a later resetCampaignManager does not
     * rebuild it.
     */
    val configuration: Configuration by lazy {
        Configuration(campaignManager)
    }

    private lateinit var aiDealCacheStorage: AiDealCacheStorage
    private lateinit var requestManager: RequestManager
    private lateinit var application: Application
    private lateinit var socket: SocketClient
    private lateinit var behaviorLogger: BehaviorLogger
    private lateinit var activityHandler: ActivityHandler
    private lateinit var campaignManager: CampaignManager
    private lateinit var manifestReader: ManifestReader
    private lateinit var webViewBridge: WebViewBridge

    /**
     * Prefers the list and falls back to wrapping the single pageType; for example, an empty list
     * with pageType set gives a one-element list, and neither gives an empty list.
     */
    private fun extractPageTypes(attributes: Attributes): ArrayList<PageType> {
        return when {
            !attributes.pageTypes.isNullOrEmpty() -> attributes.pageTypes
            attributes.pageType != null -> arrayListOf(attributes.pageType)
            else -> arrayListOf()
        }
    }

    /**
     * Downloads the campaign JSON for this key asynchronously and caches the raw body under
     * aiDealCampaign; a failure is only logged, so the cache is not written.
     */
    private fun fetchCampaign(apiKey: String) {
        if (isMock()) {
            aiDealCacheStorage.putString("aiDealCampaign", getStringFromAssetsFile("campaign.json"))
        } else {
            // host() lets the mall.server.url system property replace the default base address.
            val request = StringRequest(Request.Method.GET, "${host("https://f1.service.example")}/api/v1/$apiKey/campaign.json",
                { aiDealCacheStorage.putString("aiDealCampaign", it) },
                { Log.e("AID", "Fetch campaign.json failed!", it) })
            requestManager.add(request)
        }
    }

    private fun fetchConfig(apiKey: String) {
        if (isMock()) {
            aiDealCacheStorage.putString("aiDealConfig", getStringFromAssetsFile("config.json"))
        } else {
            val request = StringRequest(Request.Method.GET, "${host("https://f1.service.example")}/api/v1/$apiKey/config.json",
                { aiDealCacheStorage.putString("aiDealConfig", it) },
                { Log.e("AID", "Fetch config.json failed!", it) })
            requestManager.add(request)
        }
    }

    /**
     * A stored user choice wins, and the manifest default decides only when none is stored:
     * manifest true with no cached value gives true, manifest false with no cached value gives
     * false, and a cached false gives false either way.
     */
    private fun loadDataCollectionEnabled(): Boolean {
        val enabledCache = aiDealCacheStorage.getBoolean("aprDataCollection")
        return if (manifestReader.getDataCollectionEnabled()) {
            enabledCache == null || enabledCache
        } else {
            enabledCache == true
        }
    }

    /**
     * Returns the asset as one string, with each line trimmed and the lines joined with no
     * separator; returns an empty string when no live context is held.
     */
    private fun getStringFromAssetsFile(fileName: String) : String {
        val context = contextReference?.get()
            ?: return ""
        val input: InputStream = context.assets.open(fileName) ?: throw RuntimeException("Cannot open file: $fileName")
        return input.bufferedReader().readLines().joinToString("") {
            it.trim()
        }
    }

    // The build environment is fixed to production, so mock data is never used.
    private fun isMock() : Boolean {
        return "production" == "mock"
    }

    /**
     * Builds the real collaborators, sharing one cache, one request manager and one socket among
     * the logger, campaign manager and exception handler, then hands them to the internal
     * overload.
     */
    fun configure(application: Application, apikey: String) {
        val aiDealCacheStorage = AiDealCacheStorage(application)
        val requestManager = RequestManager.getInstance(application)
        val socketClient = SocketClient(apikey)
        val behaviorLogger = BehaviorLogger(systemTimer, socketClient)
        configure(
            aiDealCacheStorage, requestManager, socketClient, behaviorLogger,
            ActivityHandler(behaviorLogger), CampaignManager(aiDealCacheStorage, socketClient),
            RollbarExceptionHandler(application, apikey, aiDealCacheStorage, requestManager),
            ManifestReader(application), WebViewBridge(this), application, apikey
        )
    }

    /**
     * Takes every collaborator as a parameter so each can be replaced; the cache must be assigned
     * before the data collection flag is loaded, because loading reads from it.
     */
    internal fun configure(
        aiDealCacheStorage: AiDealCacheStorage, requestManager: RequestManager,
        socketClient: SocketClient, behaviorLogger: BehaviorLogger,
        activityHandler: ActivityHandler, campaignManager: CampaignManager, exceptionHandler: Thread.UncaughtExceptionHandler,
        manifestReader: ManifestReader, webViewBridge: WebViewBridge, application: Application,
        apikey: String
    ) {
        this.aiDealCacheStorage = aiDealCacheStorage
        this.requestManager = requestManager
        this.socket = socketClient
        this.behaviorLogger = behaviorLogger
        this.activityHandler = activityHandler
        this.campaignManager = campaignManager
        this.manifestReader = manifestReader
        this.webViewBridge = webViewBridge
        this.apikey = apikey
        dataCollectionEnabled = loadDataCollectionEnabled()
        this.application = application
        application.registerActivityLifecycleCallbacks(activityHandler)
        // Replaces the process-wide default handler for uncaught exceptions on all threads.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
        MinevelLogger.Loggers.addLogger(MinevelLogger.ShareLogger())
    }

    internal fun getCacheStorage() = aiDealCacheStorage

    fun startLogging(context: Context?, attributes: Attributes) {
        startLogging(context, null, attributes)
    }

    /**
     * Does nothing when collection is off or the context is null.
     */
    fun startLogging(context: Context?, view: View?, attributes: Attributes) {
        if (!dataCollectionEnabled) return
        if (context == null) {
            return
        }

        val pageTypes = extractPageTypes(attributes)
        // Page state is stored before the socket connects, because onConnect reads pageTypes, the
        // context and these attributes to build InitData.
        contextStartAt = systemTimer.getTimeInMillis()
        contextReference = WeakReference(context)
        this.pageTypes = pageTypes
        this.loggedIn = attributes.loggedIn
        this.itemPrice = attributes.itemPrice
        this.cartPrice = attributes.cartPrice

        fetchConfig(apikey)
        fetchCampaign(apikey)
        // Drops any previous connection so that the connect below starts fresh for this page.
        socket.disconnect()
        // Marks this context as the current page by its hash code; stopLogging and onConnect
        // compare against this value.
        aiDealCacheStorage.putInt("aiDealCurrentPage", context.hashCode())
        campaignManager.storeVisitedPage(pageTypes)
        campaignManager.startCampaign(context, pageTypes)
        socket.connect(this)
        socket.listenEvents(this)
        behaviorLogger.start()
        // Installs a WindowCallback on the page's window, built from the context, the behavior
        // logger and the optional view.
        getWindow(context).callback = WindowCallback(context, behaviorLogger, view)
    }

    /**
     * Only marks the context as the current page and binds the bridge; page types, downloads and
     * the socket connection come later through onPage.
     */
    fun startLogging(context: Context?, webView: WebView) {
        if (!dataCollectionEnabled) return

        if (context == null) {
            return
        }

        contextReference = WeakReference(context)
        aiDealCacheStorage.putInt("aiDealCurrentPage", context.hashCode())
        webViewBridge.bind(webView)
    }

    /**
     * Maps the conversion into the JSON that is sent over the socket; null item or coupon lists
     * become empty arrays, and each item's quantity is sent under "count".
     */
    fun log(conversion: Conversion) {
        if (!dataCollectionEnabled) return

        val items = JSONArray()
        conversion.items?.forEach { item ->
            items.put(
                JSONObject()
                    .put("id", item.id)
                    .put("name", item.name)
                    .put("url", item.url)
                    .put("price", item.price)
                    .put("count", item.quantity)
            )
        }
        val couponCodes = JSONArray()
        conversion.couponCodes?.forEach { couponCode ->
            couponCodes.put(couponCode)
        }
        val json = JSONObject()
            .put("id", conversion.id)
            .put("name", conversion.name)
            .put("coupon_codes", couponCodes)
            .put("item_count", conversion.totalQuantity)
            .put("price", conversion.totalPrice)
            .put("currency", conversion.currency)
            .put("items", items)
        socket.sendConversionData(json)
    }

    /**
     * Acts only when this context is the one last marked current, so a stop from an older page
     * that arrives after a newer page started is ignored.
     */
    fun stopLogging(context: Context?) {
        if (!dataCollectionEnabled) return

        if (context == null) {
            return
        }
        val contextHashCode = context.hashCode()
        val aiDealCurrentPage = aiDealCacheStorage.getInt("aiDealCurrentPage")
        if (aiDealCurrentPage == null || contextHashCode != aiDealCurrentPage)
            return
        contextStartAt = null
        contextReference = null
        pageTypes = null
        behaviorLogger.stop()
        socket.disconnect()
        aiDealCacheStorage.putInt("aiDealCurrentPage", -1)
        campaignManager.cancelCountDownCoroutine(context)
    }

    fun setSessionExtendTime(internalSessionExtendTime: Int) {
        aiDealCacheStorage.setSessionExpires(internalSessionExtendTime)
    }

    fun setOfferCountDownTime(countDownTime: Int) {
        campaignManager.setOfferCountDownTime(countDownTime)
    }

    /**
     * Tags the attributes with the cached aiDealUsid value before running the usual checks in
     * onReceive.
     */
    fun onCampaignReceived(attributes: CampaignAttributes) {
        val sid = aiDealCacheStorage.getString("aiDealUsid")
        attributes.receivedSid = sid
        onReceive(attributes)
    }

    /**
     * Hides every campaign on the current page and resets the cached session; this is a no-op when
     * no live context is held.
     */
    fun resetSessionState() {
        val context = contextReference?.get() ?: return
        campaignManager.hideAll(context)
        aiDealCacheStorage.resetSession()
    }

    /**
     * Replaces the manager with a fresh one that shares the same cache and socket.
     */
    fun resetCampaignManager() {
        val internalCampaignManager = CampaignManager(aiDealCacheStorage, socket)
        this.campaignManager = internalCampaignManager
    }

    fun clearAttributes() {
        aiDealCacheStorage.remove("aiDealCampaignAttributes")
    }

    /**
     * Stores the choice with a lifetime of 3600*24*365 = 31,536,000, the number of seconds in a
     * 365-day year; enabling only stores the flag, while disabling also disconnects and hides
     * campaigns.
     */
    fun setDataCollection(dataCollectionEnabled: Boolean) {
        this.dataCollectionEnabled = dataCollectionEnabled
        aiDealCacheStorage.putBoolean("aprDataCollection", dataCollectionEnabled, 3600*24*365)
        if (dataCollectionEnabled) return
        socket.disconnect()
        val context = contextReference?.get() ?: return
        campaignManager.hideAll(context)
    }

    /**
     * Needs a live context even for the add-to-cart event, which does not use the context.
     */
    fun log(action: Action) {
        val context = contextReference?.get() ?: return
        when (action) {
            Action.DidAddToCart -> socket.sendEmit("cart_button_click", null)
            Action.DidRedeemCoupon -> campaignManager.terminateCampaign(context)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns without sending when no page is active or the context has been collected.
     */
    override fun onConnect() {
        val pageTypes = this.pageTypes ?: return
        val context = this.contextReference?.get() ?: return
        val sharedPref = this.aiDealCacheStorage
        val uuid = sharedPref.getString("aiDealUuid")
        val usid = sharedPref.getString("aiDealUsid")
        val currentCpByContext = context.hashCode()
        val lastCp = sharedPref.getInt("aiDealCurrentPage")
        // The cached sid is reused only while the connected context is still the current page;
        // otherwise null is sent.
        val sid = if (lastCp != null && currentCpByContext == lastCp) {
            sharedPref.getString("aiDealSid")
        } else null

        // Init data from the web wins and has the cached identifiers written into it; otherwise
        // the native page's attributes are used.
        val initData = this.initDataFromWeb?.also {
            it.uuid = uuid
            it.usid = usid
            it.sid = sid
        } ?: InitData(
            uuid, usid, sid, pageTypes, this.loggedIn, this.itemPrice, this.cartPrice
        )

        socket.sendInit(initData, this)
    }

    override fun onEmit(event: String, data: Any?, callback: JsCallback?) {
        socket.sendEmit(event, data, callback)
    }

    /**
     * Repeats the native startup steps for a web page and keeps the callback for onReply;
     * campaigns start only when the context is an Activity, and then on its UI thread.
     */
    override fun onPage(initDataString: String, callback: JsCallback?) {
        val context = this.contextReference?.get() ?: return
        if (!dataCollectionEnabled) return

        initDataFromWeb = InitData.parseInitDataFromString(initDataString)
        initCallBackToWeb = callback
        contextStartAt = systemTimer.getTimeInMillis()
        fetchConfig(apikey)
        fetchCampaign(apikey)
        socket.disconnect()
        // Safe from a null value here only if parsing returned an object; a parse result of null
        // throws.
        val currentPageTypes = this.initDataFromWeb!!.pageTypes
        campaignManager.storeVisitedPage(currentPageTypes)
        if (context is Activity) {
            context.runOnUiThread {
                campaignManager.startCampaign(context, currentPageTypes)
            }
        }
        socket.connect(this)
        socket.listenEvents(this)
    }

    /**
     * Caches the uuid with a one-year lifetime and the usid and sid with the default lifetime,
     * then answers any waiting web callback once.
     */
    override fun onReply(reply: JSONObject) {
        Log.d("AIDConnectivity / UUID ", reply.get("uuid") as String)
        Log.d("AIDConnectivity / USID", reply.get("usid") as String)
        Log.d("AIDConnectivity / SID", reply.get("sid") as String)

        aiDealCacheStorage.putString("aiDealUuid", reply.get("uuid") as String, 3600*24*365)
        aiDealCacheStorage.putString("aiDealUsid", reply.get("usid") as String)
        aiDealCacheStorage.putString("aiDealSid", reply.get("sid") as String)

        initCallBackToWeb?.call(reply)
        initCallBackToWeb = null
        // Cleared so that a later native connect builds InitData from the native attributes again.
        initDataFromWeb = null
    }

    /**
     * Goes through log(conversion), which drops the event when data collection is off.
     */
    override fun onConversion(attr: String) {
        val conversion = deserialize(StringReader(attr), Conversion::class)
        log(conversion)
    }

    override fun onReceive(attributes: CampaignAttributes) {
        if (!dataCollectionEnabled) return
        if (pageTypes == null) return
        val contextStartAt = contextStartAt ?: return
        // Worked example: a page started at 1,000,000 ms, checked at 1,200,000 ms, compares
        // 1,000,000 < 1,020,000 and drops the campaign.
        if (contextStartAt < systemTimer.getTimeInMillis() - 180000) return // 3 min
        if (mainHandler == null)
            mainHandler = Handler(Looper.getMainLooper())
        val sid = aiDealCacheStorage.getString("aiDealUsid")
        attributes.receivedSid = sid
        // Posts to the main looper; pageTypes is checked again inside because stopLogging may
        // clear it before the post runs.
        mainHandler!!.post {
            val currentPageTypes = pageTypes ?: return@post
            campaignManager.onCampaignReceived(contextReference, currentPageTypes, attributes)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: AiDeal? = null

        /** The SDK's host, or the replacement server when "mall.server.url" is set. */
        internal fun host(default: String): String =
            System.getProperty("mall.server.url")?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: default

        /**
         * Double-checked locking: the volatile read skips the lock once INSTANCE is set, and the
         * read inside the lock ensures only one instance is created, although a SystemTimer is
         * built even when another thread has already won.
         */
        @JvmStatic
        fun getInstance(): AiDeal {
            return INSTANCE ?: synchronized(this) {
                val systemTimer = SystemTimer()
                INSTANCE ?: AiDeal(systemTimer)
                    .also { INSTANCE = it }
            }
        }
    }
}
