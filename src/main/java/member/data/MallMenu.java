package member.data;

import java.util.ArrayList;

/**
 * 메인 메뉴 정보
 */
public final class MallMenu {

    // 메인메뉴 Id
    public String displayMenuId;

    /**
     * Menu items under this menu id, each with title, icon image and link url.
     */
    public ArrayList<MallMenuEntry> contents;

    /**
     * Not static, so an entry can only be created through an enclosing MallMenu.
     */
    public final class MallMenuEntry {

        // 메인 메뉴 타이틀
        public String imgDesc;

        // 메인 메뉴 아이콘 이미지
        public String imgUrl;

        // 메인 메뉴 링크 url
        public String linkUrl;
    }
}
