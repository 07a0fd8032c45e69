/*
 * Callback pair for an API call: a typed response, or a failure carrying no details.
 */
package app.api;

public interface ApiCallback<T> {

    void onResponse(T response);

    void onFailure();

}
