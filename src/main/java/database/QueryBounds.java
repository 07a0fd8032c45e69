/*
 * Holds optExclusiveStart, optInclusiveEnd and a snap object exactly as given, with no null checks
 * or copies.
 */
package database;

import java.util.List;

public final class QueryBounds {
    public final List<String> optExclusiveStart;
    public final List<String> optInclusiveEnd;
    public final Object snap;

    public QueryBounds(List<String> optExclusiveStart, List<String> optInclusiveEnd, Object snap) {
        this.optExclusiveStart = optExclusiveStart;
        this.optInclusiveEnd = optInclusiveEnd;
        this.snap = snap;
    }

    /**
     * The getters return the stored list objects themselves, so a caller's changes are visible to
     * every other holder.
     */
    public List<String> getOptExclusiveStart() {
        return this.optExclusiveStart;
    }

    public List<String> getOptInclusiveEnd() {
        return this.optInclusiveEnd;
    }

    public Object getSnap() {
        return this.snap;
    }
}
