/*
 * Shows the three session identifiers kept in the AiDeal cache storage under aiDealUuid,
 * aiDealUsid and aiDealSid. A placeholder string appears for any key that has no value. The reset
 * button clears the storage and redraws, so the cleared values are visible at once. setText needs
 * the fragment's view and its activity, so it is only called once the view exists.
 */
package com.minevel.aideal.console

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.minevel.AiDeal
import com.minevel.aideal.AiDealCacheStorage
import com.minevel.aideal.R

class SessionFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SessionFragment = SessionFragment()

        /** The reset button's click, as TypedClickListener runs it: clears the stored session and shows it again. */
        @JvmStatic
        fun onResetClick(fragment: SessionFragment, view: View) {
            fragment.cacheStorage.clear()
            fragment.setText()
        }
    }

    /**
     * The singleton is fetched when the fragment is constructed. The storage itself is looked up
     * lazily, on first use in setText.
     */
    private val aiDeal: AiDeal = AiDeal.getInstance()
    private val cacheStorage: AiDealCacheStorage by lazy {aiDeal.getCacheStorage()}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_session, container, false)
    }

    /**
     * The layout only exists after onCreateView, so the first fill happens here. The code reads
     * this.view rather than the nullable parameter.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setText()
        this.view!!.findViewById<TextView>(R.id.btnReset)!!.setOnClickListener {
            // Clears the storage, then rereads it, so each label now shows whatever the cleared
            // storage returns.
            cacheStorage.clear()
            setText()
        }
    }

    private fun setText(){
        // Each key is read on its own, and a null value falls back to console_session_null. The
        // activity lookup requires the fragment to be attached.
        view!!.findViewById<TextView>(R.id.txtUuid)!!.text = cacheStorage.getString("aiDealUuid") ?: activity.getString(R.string.console_session_null)
        view!!.findViewById<TextView>(R.id.txtUsid)!!.text = cacheStorage.getString("aiDealUsid") ?: activity.getString(R.string.console_session_null)
        view!!.findViewById<TextView>(R.id.txtSid)!!.text = cacheStorage.getString("aiDealSid") ?: activity.getString(R.string.console_session_null)
    }
}
