/*
 * Holds a response code string and its CartState payload.
 */
package cart;

public final class CartResult {
    public String code;
    public CartState data;
}
