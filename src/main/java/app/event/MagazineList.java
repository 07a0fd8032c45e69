package app.event;

import java.util.List;

public final class MagazineList {
    public List<MagazineItem> list;
    public int totalCount;
}
