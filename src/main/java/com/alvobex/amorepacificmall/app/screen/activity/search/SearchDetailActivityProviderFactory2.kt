/*
 * Returns the activity's defaultViewModelProviderFactory whenever invoked. This lets a ViewModel
 * lookup build instances with the activity's own factory.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class SearchDetailActivityProviderFactory2(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory { return activity.defaultViewModelProviderFactory }
}
