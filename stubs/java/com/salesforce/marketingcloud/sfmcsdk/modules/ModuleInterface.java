package com.salesforce.marketingcloud.sfmcsdk.modules;

/** Stand-in (see SFMCSdk): one module of the SDK. */
public interface ModuleInterface {
}
