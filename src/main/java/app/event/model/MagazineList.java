package app.event.model;

import java.util.List;

/**
 * Magazine articles and the number of all of them.
 */
public class MagazineList {
    public int totalCount;
    public List<MagazineItem> list;
}
