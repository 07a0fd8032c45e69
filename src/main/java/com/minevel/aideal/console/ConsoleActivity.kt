/*
 * Hosts a console screen in which tapping the session label swaps SessionFragment into the frame
 * layout. Each fragment shown is added to the back stack, and the back button pops those entries
 * before the activity itself closes.
 */
package com.minevel.aideal.console

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.minevel.aideal.R

class ConsoleActivity : Activity() {

    companion object {

        /**
         * Builds an explicit intent for launching this activity from any context.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ConsoleActivity::class.java)
        }

        /** The session menu's click, as TypedClickListener's type 17 runs it. */
        @JvmStatic
        fun onSessionMenuClick(activity: ConsoleActivity, view: View) {
            activity.showFragment(SessionFragment.newInstance())
        }
    }

    override fun onBackPressed() {
        // Each back press undoes one fragment transaction; the activity finishes only when the
        // stack is empty.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.console_activity)
        setupViews()
    }

    private fun setupViews() {
        // The non-null assertion throws if the layout lacks txtSession.
        findViewById<TextView>(R.id.txtSession)!!.setOnClickListener {
            showFragment(SessionFragment.newInstance())
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Because of addToBackStack(null), showing the session screen twice leaves two entries,
        // and two back presses are needed to clear them.
        fragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .addToBackStack(null)
            .commit()
    }
}
