/*
 * Holds a country number and phone number; MemberInfo.getPhoneNumber reads phoneNo.
 */
package app.model2;

/**
 * 전화 번호
 */
public final class PhoneNumber {

    public String countryNo;

    public String phoneNo;

}
