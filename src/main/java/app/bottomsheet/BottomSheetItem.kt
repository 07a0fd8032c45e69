package app.bottomsheet

/**
 * One row of a bottom sheet list: its image (URL or resource), title, sub title, count text and
 * whether it is selected.
 */
class BottomSheetItem {
    @JvmField var imageUrl: String? = null
    @JvmField var imageRes: Int = 0
    @JvmField var title: String? = null
    @JvmField var subTitle: String? = null
    @JvmField var cnt: String? = null
    @JvmField var isSelect: Boolean = false

    constructor(title: String?, isSelect: Boolean) {
        this.title = title
        this.isSelect = isSelect
    }

    constructor(imageUrl: String?, title: String?, isSelect: Boolean) : this(title, isSelect) {
        this.imageUrl = imageUrl
    }

    constructor(iconUrl: String?, title: String?, subtitle: String?, rightText: String?) : this(title, false) {
        this.imageUrl = iconUrl
        this.subTitle = subtitle
        this.cnt = rightText
    }
}
