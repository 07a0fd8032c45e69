/*
 * Holds process-wide state as static members. This covers fixed server hosts, in-memory lists and
 * colors shared across screens, and feature flags. It also has accessors that read and write
 * session and identity values through PrefHelper keys, so those values survive restarts. The login
 * flag decides whether the stored access token is exposed. The non-member cart id and the device
 * id are created lazily on first read and then persisted, so later calls return the same value.
 */
package com.alvobex.amorepacificmall.common;

import android.text.TextUtils;

import com.alvobex.amorepacificmall.api.response.DisplayMenu;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;

import app.model2.KeywordLink;

import app.util2.HangulUtils;
import app.util2.AppLog;

import app.brand.model.BrandCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.home3.BeautyProfile;
import app.home3.Category;

import app.prefs.PrefHelper;

public class GlobalVariable implements Serializable
{

  /**
   * Each plain-http field is paired with an https field for the same host. The SSL-prefixed fields
   * hold the https forms.
   */
  public static String JSON_HOSTNAME = "http://www.shop.example/mobile/app";
  public static String JSON_HOSTNAME_TEST = "www.shop-alt.example";
  public static String SSL_JSON_HOSTNAME = "https://www.shop.example/mobile/app";
  public static String MOBILE_BASE_URL = "http://www.shop.example/mobile";
  public static String MOBILE_SSL_BASE_URL = "https://www.shop.example/mobile";

  public static String SERVER_BASE_URL = "http://www.shop.example";
  public static String SERVER_SSL_BASE_URL = "https://www.shop.example";

  /**
   * These are mutable static lists shared by every caller in the process. initializeGlobalVariable
   * does not reset them.
   */
  public static List<Category> gCategoryList = new ArrayList<>();

  public static BeautyProfile gBeautySkinAttributes;

  public static String headerBackgroundColor = "#3a416f";
  public static String headerLogoUrl;
  public static String headerLogoUrl_white;

  public static List<BrandCard> gBrandContentList = new ArrayList<>();
  public static List<KeywordLink> keywordLinks = new ArrayList<>();
  public static boolean enableSplashScreen = false;

  public static boolean enable_urlCheck_WebTabFragment = false;

  public static boolean enableQuickIn_OrderList = true;

  public static String getAccessExpireDate()
  {
    return PrefHelper.getStringPref("ACCESS_EXPIRE_DATE");
  }

  public static void setAccessExpireDate(String accessExpireDate)
  {
    PrefHelper.setStringPref("ACCESS_EXPIRE_DATE", accessExpireDate);
  }

  /**
   * While logged out this returns an empty string, even if a token is still stored in preferences.
   */
  public static String getAccessToken()
  {
    if (getLoginStatus())
    {
      return PrefHelper.getStringPref("access_token");
    }
    else
    {
      return "";
    }
  }

  /**
   * A null token is ignored. A leading "Bearer " is removed, so "Bearer abc" is stored as "abc".
   */
  public static void setAccessToken(String requestedToken)
  {

    if (requestedToken != null)
    {
      if (requestedToken.startsWith("Bearer"))
      {
        requestedToken = requestedToken.replace("Bearer ", "");
      }

      // A non-empty token is always stored. An empty token is stored only while logged out, so a
      // logged-in session's token cannot be blanked by this call.
      if (!HangulUtils.isEmpty(requestedToken) || (HangulUtils.isEmpty(requestedToken) && !GlobalVariable.getLoginStatus()))
      {
        PrefHelper.setStringPref("access_token", requestedToken);
      }
    }
  }

  public static boolean getLoginStatus()
  {
    // Returns false when the flag has never been written.
    return PrefHelper.getBooleanPref("is_login", false);
  }

  /**
   * Clears only the two MainMenuBuilder fields. The other static fields here keep their values.
   */
  public static void initializeGlobalVariable()
  {
    MainMenuBuilder.onAirData = null;
    MainMenuBuilder.onAirDataNew = null;
  }

  public static String getOneApToken()
  {
    return PrefHelper.getStringPref("ONE_AP_TOKEN");
  }

  public static void setOneApToken(String requestedToken)
  {
    PrefHelper.setStringPref("ONE_AP_TOKEN", requestedToken);
  }

  @Deprecated
  public static void setMainList(String mainListJSONObj)
  {
    PrefHelper.setStringPref("save_main_list", mainListJSONObj);
  }

  @Deprecated
  public static List<DisplayMenu> getMainList()
  {
    String jsonData = PrefHelper.getStringPref("save_main_list");
    return null;
  }

  public static long getMemberSn()
  {
    // Returns -1 when no member number has been stored.
    return PrefHelper.getLongPref("member_sn", -1);
  }

  public static void setMemberSn(long memberSn)
  {
    PrefHelper.setLongPref("member_sn", memberSn);
  }

  /**
   * When no id is stored, a random UUID followed by the current time in milliseconds is generated
   * and saved. Later calls then return that same id.
   */
  public static String getNonmemberCartId()
  {
    String nonmemberKey = PrefHelper.getStringPref("cart_nonmember_id", "");

    if (TextUtils.isEmpty(nonmemberKey))
    {
      nonmemberKey = UUID.randomUUID().toString() + System.currentTimeMillis();
      setNonmemberCartId(nonmemberKey);
    }

    AppLog.error("nonmemberKey  getNonmemberCartId", nonmemberKey);
    return nonmemberKey;
  }

  public static void setNonmemberCartId(String saveValue)
  {

    AppLog.error("nonmemberKey  setNonmemberCartId", saveValue);

    // An empty value is replaced with a newly generated id, so an empty id is never stored.
    if (TextUtils.isEmpty(saveValue))
    {
      saveValue = UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    PrefHelper.setStringPref("cart_nonmember_id", saveValue);
  }

  /**
   * The device id is a random UUID created on the first call and reused until the preference is
   * cleared.
   */
  public static String getDeviceUUId()
  {
    String uuid = PrefHelper.getStringPref("KEY_DEVICE_UUID");
    AppLog.error("getDeviceUUId", uuid);

    if (TextUtils.isEmpty(uuid))
    {
      uuid = UUID.randomUUID().toString();
      PrefHelper.setStringPref("KEY_DEVICE_UUID", uuid);
    }
    return uuid;
  }

} // end of class GlobalVariable
