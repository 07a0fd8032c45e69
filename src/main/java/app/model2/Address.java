/*
 * Holds a postal address: four text lines, a country code and zip code.
 */
package app.model2;

/**
 * 주소
 */
public final class Address {

    public String address1;

    public String address2;

    public String address3;

    public String address4;

    public String countryCode;

    public String zipCode;

}
