package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

/** Stand-in (see SFMCSdk): the customer data platform module. */
public interface CdpModuleInterface extends ModuleInterface {
}
