/*
 * Holds a single public nonmemberKey string field, with no other logic.
 */
package app.api.call;

public final class NonmemberRequest {
    public String nonmemberKey;
}
