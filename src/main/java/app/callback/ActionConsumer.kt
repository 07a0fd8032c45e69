/*
 * Wraps an action lambda as an RxJava Consumer so that each emitted value is passed to it. The
 * integer type picks a branch in accept. Every branch calls the action exactly once with the
 * received value. Most branches first evaluate a static field or companion object of a screen
 * class and throw that value away.
 */
package app.callback

import app.base.BrandFragment
import app.base.ModuleListFragment
import app.base.NewProductFragment
import app.base.PacificShopTabFragment
import app.base.WebTabFragment
import app.telvirix.TelviRixWebFragment
import app.store.StoreFragment
import app.store.StoreHomeFragment
import app.store.StoreNoticeFragment
import app.store.StoreServiceFragment
import com.alvobex.amorepacificmall.app.screen.activity.auth.AuthWeb2AppActivity
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.BrixPipWebActivity
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import io.reactivex.functions.Consumer

/**
 * type selects the branch in accept, and action receives every value. Both are JvmField, so Java
 * callers read them as plain fields instead of through getters.
 */
class ActionConsumer<T>(@JvmField val type: Int, @JvmField val action: (arg: T) -> Unit) : Consumer<T> {

    /**
     * The outcome is the same for every type: action(any) runs once. Only the expression evaluated
     * before .also changes, and its value is thrown away.
     */
    override fun accept(any: T) {
        when (this.type) {
            // For example, with type 0 the code reads AuthWeb2AppActivity.DEFAULT_FLAG, ignores
            // it, then calls action with the value.
            0 -> AuthWeb2AppActivity.DEFAULT_FLAG.also { this.action(any) }
            1 -> MyHistoryActivity.DEFAULT_STATE.also { this.action(any) }
            2 -> IntroActivity.DEFAULT_CODE.also { this.action(any) }
            3 -> MainActivity.DEFAULT_INT.also { this.action(any) }
            4 -> TelviRixActivity.INITIAL_FLAG.also { this.action(any) }
            5 -> TelviRixActivityNew.SHOPPING_TAB_INDEX.also { this.action(any) }
            6 -> TelviRixWebFragment.DEFAULT_FLAG.also { this.action(any) }
            7 -> MessageBoxActivity.DEFAULT_FLAG.also { this.action(any) }
            // Type 8 is the only branch that reads nothing before calling the action.
            8 -> this.action(any)
            // Branches 9, 11 to 14 and 16 to 22 refer to a companion object itself rather than to
            // one of its fields.
            9 -> SearchActivity.Companion.also { this.action(any) }
            10 -> SearchDetailActivity.DEFAULT_PAGE_INDEX.also { this.action(any) }
            11 -> StoreHomeFragment.Companion.also { this.action(any) }
            12 -> StoreFragment.Companion.also { this.action(any) }
            13 -> StoreNoticeFragment.Companion.also { this.action(any) }
            14 -> StoreServiceFragment.Companion.also { this.action(any) }
            15 -> BrixPipWebActivity.DEFAULT_VALUE.also { this.action(any) }
            16 -> BrandFragment.Companion.also { this.action(any) }
            17 -> ModuleListFragment.Companion.also { this.action(any) }
            18 -> NewProductFragment.Companion.also { this.action(any) }
            19 -> PacificShopTabFragment.Companion.also { this.action(any) }
            20 -> WebTabFragment.Companion.also { this.action(any) }
            21 -> GiftTabFragmentNew.Companion.also { this.action(any) }
            // Any type outside 0 to 22, negatives included, falls to the else branch. That branch
            // refers to the SaleTabFragment companion and still calls the action.
            22 -> HomeTabFragmentNew.Companion.also { this.action(any) }
            else -> SaleTabFragment.Companion.also { this.action(any) }
        }
    }
}
