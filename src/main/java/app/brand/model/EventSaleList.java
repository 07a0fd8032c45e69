/*
 * Pairs a total count with a list of PlanDisplayEvent entries; nothing derives totalCount from the
 * list's size.
 */
package app.brand.model;

import java.util.List;

public final class EventSaleList {

    public int totalCount;

    public List<PlanDisplayEvent> list;
}
