/*
 * Wraps a notice list together with limit, offset and total count integers.
 */
package app.home3;

import app.model2.Notice;

import java.util.List;

public final class Notices {
    public List<Notice> foNoticeList;
    public int limit;
    public int offset;
    public int totalCount;
}
