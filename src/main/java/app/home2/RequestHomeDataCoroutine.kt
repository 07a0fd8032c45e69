/*
 * Begins a home data load. It resets the main menu's random index, posts a ShowProgress event on
 * the default event bus, and then asks the view model to request main data, passing
 * isReactiveCache through.
 */
package app.home2

import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import app.data.EventBus
import app.ui.ViewInflater

internal suspend fun HomeTabFragmentNew.RequestHomeDataCoroutine(isReactiveCache: Boolean) {
    MainMenuBuilder.initRandomIndex()
    ViewInflater.postEvent("ShowProgress", true, EventBus.getDefault())
    viewModel.requestMainData(mContext, isReactiveCache)
}
