/*
 * Exposes the push module's message manager.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

/** Stand-in (see SFMCSdk): the push module. */
public interface PushModuleInterface extends ModuleInterface {
    PushMessageManager getPushMessageManager();
}
