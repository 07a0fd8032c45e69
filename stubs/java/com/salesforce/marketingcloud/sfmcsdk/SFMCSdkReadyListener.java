package com.salesforce.marketingcloud.sfmcsdk;

/** Stand-in (see SFMCSdk): told when the SDK is ready. */
public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
