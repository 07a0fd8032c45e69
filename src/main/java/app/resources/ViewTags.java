/*
 * Three view tag resource ids, each assigned once in the static initializer.
 */
package app.resources;

/**
 * 뷰 태그로 사용하는 리소스 ID
 */
public final class ViewTags {
    public static final int fragment_container_view_tag;
    public static final int visible_removing_fragment_view_tag;
    public static final int special_effects_controller_view_tag;

    static {
        // Assignment order here does not matter, since each final field is set once.
        fragment_container_view_tag = 2131363605;
        special_effects_controller_view_tag = 2131364504;
        visible_removing_fragment_view_tag = 2131364914;
    }
}
