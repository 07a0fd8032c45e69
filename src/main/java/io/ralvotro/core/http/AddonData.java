package io.ralvotro.core.http;

/**
 * Extra data an HTTP exchange carries under a header of its own (request and response keys).
 */
public interface AddonData {
    String getRequestKey();

    String getResponseKey();

    String getData();

    void setData(String str);
}
