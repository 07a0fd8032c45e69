/*
 * Provides static helpers for finding an Activity behind a Context, plus fixed feature flags
 * returned as constants; none of them share state.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /**
     * Unwraps one ContextWrapper layer unless the context is already an Activity.
     */
    @JvmStatic
    fun findActivity(context: Context): Context {
        @Suppress("NAME_SHADOWING") var context =
            context
        if (context is ContextWrapper && context !is Activity) {
            context = context.baseContext!!
        }
        return context
    }

    /**
     * Follows baseContext links until it reaches an Activity and returns it; a non-wrapper Context
     * or a null base ends the loop with null.
     */
    @JvmStatic
    fun findActivity2(check: Context): Activity? {
        @Suppress("NAME_SHADOWING") var check = check
        while (check is ContextWrapper) {
            if (check is Activity) {
                return check
            }
            check = check.baseContext
        }
        return null
    }

    /**
     * Constant answers: only isDevMultiFile reports true.
     */
    @JvmStatic
    fun isDevNewPouch(): Boolean { return false}
    @JvmStatic
    fun isDevFloatingBanner(): Boolean { return false}
    @JvmStatic
    fun isDevMultiFile(): Boolean { return true}


}
