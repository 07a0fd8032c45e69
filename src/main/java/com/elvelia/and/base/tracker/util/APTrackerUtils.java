/*
 * Static helpers for tracking: a SHA-512 hex digest, a device id cached in preferences, and
 * extraction of a "targetUrl" query parameter. The Intent overload delegates to the Uri overload,
 * which passes any non-empty result to GoogleAnalyticsUtil.checkCampaignUrl, so reading a link
 * also records it as a campaign link.
 */
package com.elvelia.and.base.tracker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvelia.and.base.tracker.AmoreTracker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class APTrackerUtils {
	
	/**
	 * One-way hash, not reversible: the 64 digest bytes become 128 lowercase hex characters, each
	 * padded to two digits, e.g. byte 10 gives "0a" and byte -1 gives "ff" after masking with
	 * 0xff.
	 */
	public static String encrypt(String str) throws NoSuchAlgorithmException {
		StringBuffer hexString = new StringBuffer();
		MessageDigest md = MessageDigest.getInstance("SHA-512");
		md.update(str.getBytes());
		byte[] byteData = md.digest();

		for (final byte element : byteData)
		{
			String hex = Integer.toHexString(0xff & element);
			while (hex.length() < 2)
				hex = "0" + hex;
			hexString.append(hex.substring(hex.length() - 2));
		}

		return hexString.toString();
	}
	
	@SuppressLint("HardwareIds")
	public static String getDeviceId(Context context) {
		if(TextUtils.isEmpty(PrefsUtil.getTaggingDeviceId(AmoreTracker.getContext()))) {
			String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			PrefsUtil.setTaggingDeviceId(AmoreTracker.getContext(), android_id);
			return android_id;
		} else {
			return PrefsUtil.getTaggingDeviceId(AmoreTracker.getContext());
		}
	}
	
	/**
	 * A Uri with no query makes getQuery() return null; the resulting exception is caught and the
	 * method returns null. The contains check runs on the raw query text.
	 */
	public static String getTargetLink(Uri uri) {
		String targetUrl = null;
		
		try {
			if(uri != null) {
				if(uri.getQuery().contains("targetUrl")) {
					targetUrl = uri.getQueryParameter("targetUrl");
				}
			}
		} catch (Exception e) {
			// DoNothing
			targetUrl = null;
		}
		
		if(!TextUtils.isEmpty(targetUrl))
			GoogleAnalyticsUtil.checkCampaignUrl(targetUrl);
		
		return targetUrl;
	}
	
	/**
	 * The Intent's data Uri is tried first; the "uri" string extra is parsed only when that yields
	 * nothing.
	 */
	public static String getTargetLink(Intent intent) {
		String target = null;
		
		if(intent == null)
			return null;
		
		target = getTargetLink(intent.getData());
		
		if(TextUtils.isEmpty(target) && intent.hasExtra("uri")) {
			try {
				target = getTargetLink(Uri.parse(intent.getStringExtra("uri")));
			} catch (Exception e) {
				// DoNothing
			}
		}
		
		return target;
	}
}
