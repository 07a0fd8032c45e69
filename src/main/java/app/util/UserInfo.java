/*
 * Holds a user's attributes for tagging. Gender and levels start empty, the employee and
 * membership flags start at "N", and the rest start null. getAge and getGender normalize an input,
 * store the result in the matching field and return it.
 */
package app.util;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

public final class UserInfo {
    public String cid;
    @Deprecated
    public String userProfileId;
    @Deprecated
    public String userProfileNumber;
    public String dayOfBirth;
    public String beautyPointUser;
    public String userLoginId;
    public String loginType;
    public String userLevel;
    public String beautyPointLevel;
    public String isEmployee;
    public String isMembershipPlus;
    public String loginStatus;

    public String monthOfBirth;
    public String yearOfBirth;

    public String gcid;
    public String subscription;

    public String gender;
    public String age;
    public String userBeautyNo;

    public UserInfo() {
        this.gender = "";
        this.userLevel = "";
        this.beautyPointLevel = "";
        this.isEmployee = "N";
        this.isMembershipPlus = "N";
    }

    public String getAge(String yearOfBirth) {
        // Counts the current calendar year as age 1, so a birth year 30 before the current year
        // gives "31". An empty or non-numeric input returns "" and leaves the age field unchanged.
        String age = "";
        try {
            if (!TextUtils.isEmpty(yearOfBirth)) {
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                int currentYear = cal.get(Calendar.YEAR);
                int yearOfBirthInt = Integer.parseInt(yearOfBirth);
                age = Integer.toString(currentYear - yearOfBirthInt + 1);
                this.age = age;
            }
        } catch (NumberFormatException e) {
        }
        return age;
    }

    public String getGender(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            // Matching ignores case: "male" becomes "M", "Female" becomes "F" and any other value
            // is upper-cased. Null or empty input clears the field to "".
            switch (gender.toUpperCase()) {
                case "MALE":
                    this.gender = "M";
                    break;
                case "FEMALE":
                    this.gender = "F";
                    break;
                default:
                    this.gender = gender.toUpperCase();
                    break;
            }
        } else {
            this.gender = "";
        }
        return this.gender;
    }
}
