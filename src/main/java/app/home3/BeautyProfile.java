/*
 * Holds two untyped public lists of skin attributes, with no behaviour.
 */
package app.home3;

import java.util.List;

public final class BeautyProfile {
    public List<Object> skinConcern;
    public List<Object> skinType;
}
