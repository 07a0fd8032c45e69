/*
 * Holds two int fields, cartQty and cartSn, which default to 0.
 */
package cart;

public final class CartState {
    public int cartQty;
    public int cartSn;
}
