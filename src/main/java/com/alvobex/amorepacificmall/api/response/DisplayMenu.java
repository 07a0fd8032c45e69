/*
 * Serializable display menu node holding an id, a title as text or image, a link target, page
 * info, a mark flag and a product count. The submenus list nests further nodes into a tree. Each
 * field is public and can be reached directly or through its getter and setter.
 */
package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;
import java.util.List;

public class DisplayMenu implements Serializable {
    public String displayMenuId;
    public String menuTitle;
    public String menuTitleImgUrl;
    /**
     * Defaults to -1 when no resource id is assigned. It has no accessor, so it is read and
     * written only as a field.
     */
    public int    menuTitleImgResId   = -1;
    public String linkDisplayMenuId;
    public String linkDisplayMenuTypeCode;
    public String linkDisplayUrl;
    public String menuPageId;
    public String menuPageTypeCode;
    /**
     * Kept as a String, not a boolean.
     */
    public String markDisplayYn;
    /** 상품개수.*/
    public int prodCount;
    /**
     * Child nodes of the same type; may be null when a menu has no submenus.
     */
    public List<DisplayMenu> submenus;

    public String getDisplayMenuId() { return displayMenuId; }
    public void setDisplayMenuId(String displayMenuId) { this.displayMenuId = displayMenuId; }

    public String getMenuTitle() { return menuTitle; }
    public void setMenuTitle(String menuTitle) { this.menuTitle = menuTitle; }

    public String getMenuTitleImgUrl() { return menuTitleImgUrl; }
    public void setMenuTitleImgUrl(String menuTitleImgUrl) { this.menuTitleImgUrl = menuTitleImgUrl; }

    public String getLinkDisplayMenuId() { return linkDisplayMenuId; }
    public void setLinkDisplayMenuId(String linkDisplayMenuId) { this.linkDisplayMenuId = linkDisplayMenuId; }

    public String getLinkDisplayMenuTypeCode() { return linkDisplayMenuTypeCode; }
    public void setLinkDisplayMenuTypeCode(String linkDisplayMenuTypeCode) { this.linkDisplayMenuTypeCode = linkDisplayMenuTypeCode; }

    public String getLinkDisplayUrl() { return linkDisplayUrl; }
    public void setLinkDisplayUrl(String linkDisplayUrl) { this.linkDisplayUrl = linkDisplayUrl; }

    public String getMenuPageId() { return menuPageId; }
    public void setMenuPageId(String menuPageId) { this.menuPageId = menuPageId; }

    public String getMenuPageTypeCode() { return menuPageTypeCode; }
    public void setMenuPageTypeCode(String menuPageTypeCode) { this.menuPageTypeCode = menuPageTypeCode; }

    public List<DisplayMenu> getSubmenus() { return submenus; }
    public void setSubmenus(List<DisplayMenu> submenus) { this.submenus = submenus; }

    public String getMarkDisplayYn() { return markDisplayYn; }
    public void setMarkDisplayYn(String markDisplayYn) { this.markDisplayYn = markDisplayYn; }
}
