package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

/** Stand-in (see SFMCSdk): told when the CDP module is ready. */
public interface CdpModuleReadyListener {
    void ready(CdpModuleInterface module);
}
