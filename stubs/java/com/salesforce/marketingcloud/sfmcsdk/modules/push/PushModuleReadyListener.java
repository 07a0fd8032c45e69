package com.salesforce.marketingcloud.sfmcsdk.modules.push;

/** Stand-in (see SFMCSdk): told when the push module is ready. */
public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
}
