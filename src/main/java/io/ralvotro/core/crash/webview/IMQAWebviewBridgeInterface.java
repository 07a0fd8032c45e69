package io.ralvotro.core.crash.webview;

/**
 * The interface category that enables interaction with webviews.
 * <p>
 * Abstract class where data transmission protocols are defined for matching the data structure when communicating with webviews.
 * In the {@link #action(Object)}, the request results with webview are read.
 *
 */
public abstract class IMQAWebviewBridgeInterface<DataType> {
    public abstract void action(DataType data);
}
