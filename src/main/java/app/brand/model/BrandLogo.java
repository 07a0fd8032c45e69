/*
 * Mutable holder for one brand logo: id, type, file URL and thumbnail URL.
 */
package app.brand.model;

public final class BrandLogo {

    public long brandLogoSn;

    public String thumbnailUrl;

    public String fileUrl;

    public String logoType;
}
