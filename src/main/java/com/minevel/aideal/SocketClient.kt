/*
 * Wraps one Socket.IO connection per API key to the visitor server. It registers connection
 * callbacks, forwards pushed campaigns to a Listener, and emits init, behavior, campaign and
 * conversion events. Conversion data is buffered until the server acknowledges the most recent
 * init: sendInit clears the flag, its ack sets the flag and flushes the buffer, and disconnect
 * clears the flag again.
 */
package com.minevel.aideal

import android.util.Log
import com.minevel.AiDeal
import com.minevel.aideal.model.CampaignAttributes
import com.minevel.aideal.model.CampaignInteractionEvent
import com.minevel.aideal.model.InitData
import com.minevel.common.json.deserialization.deserialize
import com.minevel.common.json.serialization.serialize
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.io.StringReader
import org.json.JSONArray
import org.json.JSONObject

internal open class SocketClient {

    private val socket: Socket
    /**
     * The transports are listed in preference order: websocket first, then HTTP long-polling.
     */
    private val TRANSPORTS = arrayOf(
        "websocket",
        "polling",
    )
    /**
     * With multiplex off, IO.socket builds a fresh Manager instead of reusing a cached one for the
     * same URL.
     */
    private var MULTIPLEX = false

    /**
     * This flag is volatile because the init ack sets it on a socket thread, while callers read it
     * from other threads.
     */
    @Volatile
    private var receivedInitAct = false
    /**
     * Only the latest conversion is kept, so a second call made before the ack replaces the first.
     */
    private var pendingConversion: JSONObject? = null

    constructor(apikey: String) {
        val options = IO.Options().apply {
            multiplex = MULTIPLEX
            transports = TRANSPORTS
        }
        socket = IO.socket("${AiDeal.host("https://visitor-fleet.socket-host.example")}/$apikey", options)
    }

    constructor(socket: Socket) {
        this.socket = socket
    }

    fun connect(listener: Listener) {
        // Both connect and reconnect call onConnect, so the listener runs again after every
        // reconnection.
        socket.on("connect") {
            Log.d("AIDConnectivity", "connect")
            listener.onConnect()
        }
        socket.on("connect_error") {
            Log.d("AIDConnectivity", "connect_error")
        }
        socket.on("reconnect") {
            Log.d("AIDConnectivity", "reconnect")
            listener.onConnect()
        }
        socket.connect()
    }

    fun disconnect() {
        receivedInitAct = false
        // off() removes every handler, including ReceiveCampaign, so connect and listenEvents must
        // both be called again before reuse.
        socket.off()
        socket.disconnect()
    }

    fun listenEvents(listener: Listener) {
        socket.on("ReceiveCampaign") { os ->
            Log.d("AIDConnectivity", "ReceiveCampaign")
            // The first event argument is taken as the campaign; the receipt is echoed to the
            // server before the listener gets the deserialized attributes.
            val json = os[0] as JSONObject
            sendCampaignReceiveEvent(json)
            listener.onReceive(deserialize(StringReader(json.toString()), CampaignAttributes::class))
        }
    }

    private fun sendCampaignReceiveEvent(json: JSONObject) {
        socket.emit("campaign_receive", json)
    }

    fun sendBehavior(behaviors: JSONArray) {
        sendEmit("user_behavior", behaviors)
    }

    fun sendCampaignInteractionEvent(interactionEvent: CampaignInteractionEvent) {
        socket.emit(
            "campaign_event",
            JSONObject(interactionEvent.serialize())
        )
    }

    @Synchronized
    fun sendConversionData(data: JSONObject) {
        pendingConversion = data
        sendingPendingConversionData()
    }

    // Conversion data is held back until the server has acknowledged init
    @Synchronized
    private fun sendingPendingConversionData() {
        // If init has not been acknowledged, the data stays pending, and the init ack flushes it
        // later.
        if (receivedInitAct) {
            pendingConversion?.let {
                sendEmit("conversion", it)
                pendingConversion = null
            }
        }
    }

    fun sendEmit(event: String, payload: Any?, ack: Ack? = null) {
        socket.emit(event, payload, ack)
    }

    fun sendInit(initData: InitData, listener: Listener) {
        // The flag is reset before emitting, so a conversion queued after a new init waits for
        // that init's own ack.
        receivedInitAct = false
        sendEmit(
            "init",
            JSONObject(initData.serialize()),
            Ack { os ->
                receivedInitAct = true
                // The reply reaches the listener before the pending conversion is flushed.
                listener.onReply(os[0] as JSONObject)
                sendingPendingConversionData()
            }
        )
    }

    fun sendSaveCampaign(attributes: CampaignAttributes) {
        sendEmit("save_campaign", attributes.serialize())
    }

    internal interface Listener {
        fun onConnect()
        fun onReply(json: JSONObject)
        fun onReceive(attributes: CampaignAttributes)
    }
}
