/*
 * Single-method callback that is handed an error string and a hash string.
 */
package database;

public interface RequestResultListener {
    void onRequestResult(String error, String hash);
}
