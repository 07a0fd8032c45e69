/*
 * Generic list entry holding an int id, a title and a payload; the constructor leaves subTitle
 * null.
 */
package app.model2;

/**
 * 메뉴 아이템
 */
public final class ListItem<T> {
    protected int id;
    protected String title;
    protected String subTitle;
    protected T data;

    public ListItem(int id, String title, T data) {
        this.id = id;
        this.title = title;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Unchecked cast; a wrong M fails at the caller, not here.
     */
    public <M> M getData() {
        return (M) data;
    }
}
