/*
 * Returns the activity's ViewModelStore on each invoke. ViewModels fetched through it share that
 * store's lifetime.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class SearchDetailActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore { return activity.viewModelStore }
}
