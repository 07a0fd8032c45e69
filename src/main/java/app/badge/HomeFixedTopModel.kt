/*
 * Bundles three nullable corners (main banner, pop-ups and quick menu), each defaulting to null.
 */
package app.badge

data class HomeFixedTopModel (
    var mainBanner: CornerMainBanner? = null,
    var popUp: CornerMainPopUps? = null,
    var quickMenu: CornerQuickMenu? = null,
)
