/*
 * Mutable holder of user attributes that GoogleAnalyticsUtil.setUserData copies field by field
 * into tagging preferences. Two setters normalise input: one derives age from a birth year and the
 * other maps gender words to letters.
 */
package com.elvelia.and.base.tracker.util;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

public class GACommonUserData {
	public String age;
	public String beautyPointUser;
	public String userLevel;
	public String gender;
	public String loginStatus;
	public String loginType;
	public String userBeautyNo;
	public String userLoginId;
	public String yearOfBirth;
	public String dayOfBirth;
	public String monthOfBirth;
	public String breadCrumbTrail;
	public String pageType;
	public String pageTitle;
	public String isEmployee = "N";
	public String isMembershipPlus = "N";
	
	@Deprecated
	public String userProfileId;
	
	@Deprecated
	public String userProfileNumber;

	/**
	 * Age is the current calendar year minus the birth year, with no birthday adjustment. Null or
	 * non-numeric input throws NumberFormatException, which is caught, and age and yearOfBirth
	 * then keep their old values.
	 */
	public void setYearOfBirth(String yearOfBirth) {
		try {
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			int mCurYear = cal.get(Calendar.YEAR);
			int mBirthYear = Integer.parseInt(yearOfBirth);
			int mCalculationAge = mCurYear - mBirthYear;
			age = Integer.toString(mCalculationAge);
			this.yearOfBirth = yearOfBirth; 
		} catch (NumberFormatException e) {
			// DoNothing
		}
	}
	
	/**
	 * Matching ignores case: "male" gives "M", "Female" gives "F", and any other value is stored
	 * upper-cased. Null or empty input leaves the field as is.
	 */
	public void setGender(String gender) {
		if(!TextUtils.isEmpty(gender)) {
			String mGentter = gender;
			switch (mGentter.toUpperCase()) { 
			case "MALE":
				this.gender = "M";
				break;
			case "FEMALE":
				this.gender = "F";
				break;
				
			default:
				this.gender = mGentter.toUpperCase();
				break;
			}
		}
	}
}
