/*
 * Mutable holder for one plan display event, with its dates kept as Strings and never parsed here.
 */
package app.brand.model;

public final class PlanDisplayEvent {

    public String planDisplayTitle;

    public String imgUrl;

    public String mallId;

    public String startDt;

    public int brandSn;

    public String endDt;

    public int sortOrder;

    public String planDisplayLineDesc;

    public String thumbnailUrl;

    public int planDisplaySn;

    public String eventType;
}
