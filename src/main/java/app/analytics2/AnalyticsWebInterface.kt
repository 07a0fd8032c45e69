/*
 * Bridges JavaScript running in a WebView to native analytics. Each method marked
 * JavascriptInterface can be called from page script and passes its arguments either to a
 * FirebaseAnalytics instance created once in init or, for raw JSON, to the tracker singleton.
 * Event parameters arrive as a JSON string, and jsonToBundle flattens them into a Bundle before
 * the event is logged. Every bridge method catches its own exceptions, so a failing call returns
 * normally to the script and that call's work is dropped.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.elvelia.and.base.tracker.AmoreTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsWebInterface(context: Context)
{
  @SuppressLint("MissingPermission")
  private val analytics: FirebaseAnalytics
  companion object
  {
    const val TAG = "[GA4] AnalyticsWebInterface  "
    // Converts a flat JSON object into a Bundle. It keeps string, Int, Double and Long values,
    // plus an array under the exact key items; booleans, nulls, nested objects and other arrays
    // are skipped. For example {"value":9.99,"items":[{"id":"A","qty":2}]} gives value as the
    // Double 9.99 and items as a list of one Bundle holding id "A" and qty as the Int 2.
    fun jsonToBundle(json: String?): Bundle
    {
      // A null or empty string returns an empty Bundle without any parsing.
      if(TextUtils.isEmpty(json))
        return Bundle()
      val out = Bundle()
      try
      {
        val jsonObject = JSONObject(json)
        val keys = jsonObject.keys()
        while(keys.hasNext())
        {
          val key = keys.next()
          val jsonValue = jsonObject.get(key)
          if(jsonValue is String)
          {
            out.putString(key, jsonValue)
          }
          else if(jsonValue is Int)
          {
            out.putInt(key, jsonValue)
          }
          else if(jsonValue is Double)
          {
            out.putDouble(key, jsonValue)
          }
          else if(jsonValue is Long)
          {
            out.putLong(key, jsonValue)
          }
          else if(jsonValue is JSONArray)
          {
            // Each element must be a JSONObject. Any other element makes getJSONObject throw, and
            // the catch below then returns an empty Bundle for the whole event.
            if(key.matches("^items$".toRegex()))
            {
              val outlist = ArrayList<Bundle>()
              run {
                var index = 0
                val toindex = jsonValue.length()
                while(index < toindex)
                {
                  val jobj = jsonValue.getJSONObject(index)
                  val itemKeys = jobj.keys()
                  val outbundle = Bundle();
                  while(itemKeys.hasNext())
                  {
                    val itemKey = itemKeys.next()
                    val itemValue = jobj.get(itemKey)
                    if(itemValue is String)
                    {
                      outbundle.putString(itemKey, itemValue)
                    }
                    else if(itemValue is Int)
                    {
                      outbundle.putInt(itemKey, itemValue)
                    }
                    else if(itemValue is Double)
                    {
                      outbundle.putDouble(itemKey, itemValue)
                    }
                    else if(itemValue is Long)
                    {
                      outbundle.putLong(itemKey, itemValue)
                    }
                  }
                  outlist.add(outbundle);
                  ++index
                }
              }
              out.putParcelableArrayList(key,outlist);
            }
          } // if(jsonValue is String).. else
        }  // while(keys.hasNext())
        return out;
      }
      catch(ex: JSONException) { return Bundle(); }
    } // jsonToBundle
  }
  init
  {
    analytics = FirebaseAnalytics.getInstance(context)
  }
  /**
   * Malformed jsonParams still logs the event under name, only with no parameters.
   */
  @JavascriptInterface
  fun logEvent(name: String, jsonParams: String)
  {
    try
    {
      val bundle = jsonToBundle(jsonParams)
      analytics.logEvent(name, bundle)
    }
    catch(ex: java.lang.Exception)
    {
    }
  }
  @JavascriptInterface
  fun sendData(json: String)
  {
    try
    {
      if(AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG,
          "AnalyticsWebInterface    sendData json: " + json)
      AmoreTracker.getInstance().sendTrackingData(json)
    }
    catch(ex: java.lang.Exception)
    {
    }
  }
  @JavascriptInterface
  fun setUserId(userId: String?)
  {
    try
    {
      analytics.setUserId(userId)
    }
    catch(ex: java.lang.Exception)
    {
    }
  }
  @JavascriptInterface
  fun setUserProperty(key: String, value: String?)
  {
    try
    {
      analytics.setUserProperty(key, value)
    }
    catch(ex: java.lang.Exception)
    {
    }
  }
}
