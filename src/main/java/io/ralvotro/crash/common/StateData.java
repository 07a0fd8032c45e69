package io.ralvotro.crash.common;

import io.ralvotro.core.CoreContext;

/**
 * State of the crash module: the crash server that Sender's URLs start with, the option's crash
 * server URL when this class is first used.
 */
public class StateData {
    public static String ServerAddress = CoreContext.getInstance().getOption().getCrashServerUrl();
}
