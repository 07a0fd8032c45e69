/*
 * Mutable holder for a showroom category and its brands.
 */
package app.brand.model;

import java.util.ArrayList;

public final class ShowRoomCategory {

    public String displayCateName;

    /**
     * A String, so comparing it as text puts "10" before "9".
     */
    public String sortOrder;

    public ArrayList<ShowRoomBrand> brands;

    public int displayCateSn;

    public int depth;
}
