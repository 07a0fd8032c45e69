package app.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.badge.CornerItem
import app.binding.GiftCornerTopGiftDummyBinding
import app.home.view.CornerTitleViewHolder
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.model.data.TopGiftCornerData
import androidx.core.view.ViewCompat
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel
import java.util.ArrayList

class ValnoRenHolder(activityContext: Context, viewType: Int, binding: GiftCornerTopGiftDummyBinding) :
    CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root), HomeHost
{
    private val context = activityContext

    // Every HomeHost member is delegated to this instance, so view models set here are stored
    // there.
    private val host = HomeHostImpl(activityContext)

    var onLayoutInit: (() -> Unit)? = null
    var onLayoutBind: ((data: TopGiftCornerData?) -> Unit)? = null
    var onLayoutActive: (() -> Unit)? = null

    // A lambda set after construction is still seen, because the attach listener reads
    // onLayoutInit only when the view attaches.
    init {
        val view = this.itemView
        if (ViewCompat.isAttachedToWindow(view)) {
            onLayoutInit?.invoke()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing itself first makes init run once, on the first attach only.
                    view.removeOnAttachStateChangeListener(this)
                    onLayoutInit?.invoke()
                }
                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        if (ViewCompat.isAttachedToWindow(view)) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                }
            })
        }
    }

    companion object {

        /**
         * The view is inflated with attachToRoot false so that RecyclerView can attach it itself.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int, group: ViewGroup?): ValnoRenHolder {
            val binding = GiftCornerTopGiftDummyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ValnoRenHolder(activityContext, viewType, binding)
        }

    }

    override val activity: FragmentActivity
        get() = host.activity

    fun getActivityContext(): Context {
        return context
    }

    override var valnoRenViewModel: ValnoRenViewModel
        get() = host.valnoRenViewModel
        set(model) {
            host.valnoRenViewModel = model
        }

    override var homeTabViewModel: HomeTabViewModel
        get() = host.homeTabViewModel
        set(model) {
            host.homeTabViewModel = model
        }

    // The hook gets no argument, so it runs in the same way whether isActive is true or false.
    override fun onActiveHolder(isActive: Boolean) {
        onLayoutActive?.invoke()
    }

    // Data reaches onLayoutBind only while attached; otherwise it waits for the next attach, once.
    // cornerData must be TopGiftCornerData or null, or the cast throws.
    override fun onHomeBindView(context: Context?, cornerItem: CornerItem<*>?) {
        val view = this.itemView
        if (ViewCompat.isAttachedToWindow(view)) {
            val data = cornerItem?.cornerData as TopGiftCornerData?
            onLayoutBind?.invoke(data)
        } else {
            // Each call made while detached adds its own listener, so every pending bind fires on
            // the next attach.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    // The item is captured now but cornerData is read at attach time, so a change
                    // made to it in between is seen.
                    val data = cornerItem?.cornerData as TopGiftCornerData?
                    onLayoutBind?.invoke(data)
                }
                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

}
