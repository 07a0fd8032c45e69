package com.minevel.aiqua.sdk.notification

/**
 * Permission states with string labels; BLOCK's label is "true" and ALLOW's is "false", so the
 * label answers whether notifications are blocked.
 */
enum class PermissionState {
    UNSPECIFIED {
        override val label: String
            get() = "unspecified"
    },
    INVALID {
        override val label: String
            get() = "invalid"
    },
    BLOCK {
        override val label: String
            get() = "true"
    },
    ALLOW {
        override val label: String
            get() = "false"
    };

    abstract val label: String
}
