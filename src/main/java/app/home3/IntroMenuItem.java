/*
 * Describes one menu entry: id, title, link target, type codes, a hotMarkYn string and a nested
 * logo list.
 */
package app.home3;

import java.util.ArrayList;

public final class IntroMenuItem {
    public String displayMenuId;
    public MenuLogo homeLogo;
    public String hotMarkYn;
    public String linkDisplayMenuTypeCode;
    public String linkDisplayUrl;
    public String menuPageTypeCode;
    public String menuTitle;

    public final class MenuLogo {
        public ArrayList<Object> logos;
    }
}
