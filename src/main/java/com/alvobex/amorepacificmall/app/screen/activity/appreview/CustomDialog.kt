package com.alvobex.amorepacificmall.app.screen.activity.appreview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

/**
 * Base of the survey dialogs: a title-less dialog whose layout draws its own background, built by
 * initializeView when the dialog is first shown.
 */
abstract class CustomDialog(context: Context) : Dialog(context) {
    abstract fun initializeView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initializeView()
    }
}
