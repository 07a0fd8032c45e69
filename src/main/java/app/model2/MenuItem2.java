/*
 * Generic menu entry: String id, title, subtitle, icon resource id and a payload.
 */
package app.model2;

/**
 * 메뉴 아이템
 */
public final class MenuItem2<T> {
    protected String id;
    protected String title;
    protected String subTitle;
    protected T data;
    protected int iconResId;

    /**
     * Defaults subTitle to "" and iconResId to -1.
     */
    public MenuItem2(String id, String title, T data) {
        this.id = id;
        this.title = title;
        this.data = data;
        this.subTitle = "";
        this.iconResId = -1;
    }

    /**
     * Leaves iconResId at the int default 0, not -1 as in the three-argument constructor.
     */
    public MenuItem2(String id, String title, T data, String subTitle) {
        this.id = id;
        this.title = title;
        this.data = data;
        this.subTitle = subTitle;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Unchecked cast; a wrong M fails at the caller, not here.
     */
    public <M> M getData() {
        return (M) data;
    }
}
