/*
 * Supplies CreationExtras on demand. It uses the passed producer's result when it exists, and
 * falls back to the activity's defaults when it is null.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class SearchDetailActivityCreationExtras2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
