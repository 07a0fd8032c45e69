/*
 * Holds two image URLs, one for the background and one for the title.
 */
package app.home3;

public final class Splash {
    public String backgroundImgUrl;
    public String titleImgUrl;
}
