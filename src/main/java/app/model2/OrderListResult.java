/*
 * Wraps the order list: result holds the OrderItem entries.
 */
package app.model2;

import java.util.ArrayList;

public final class OrderListResult {
    public ArrayList<OrderItem> result;
}
