package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK's coordinate: a latitude and a longitude in degrees. */
public final class LatLng {
    private final double latitude;
    private final double longitude;

    private LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static LatLng from(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
