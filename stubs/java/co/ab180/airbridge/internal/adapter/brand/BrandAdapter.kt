package co.ab180.airbridge.internal.adapter.brand

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/** Stand-in for the Airbridge SDK's internal BrandAdapter: binds a device maker's service and reads one answer from it. */
internal abstract class BrandAdapter<T>(val context: Context) {
    abstract suspend fun request(): T?
    abstract fun isHuaweiServiceInstalled(): Boolean
    abstract fun createIntent(): Intent
    abstract fun getServicePackageName(): String
    abstract fun getClientName(): String

    /** Binds the service; onConnected reads its binder, then the service is let go. False when it can't be bound. */
    fun bindService(onConnected: (IBinder) -> Unit): Boolean = context.bindService(createIntent(), object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            try {
                onConnected(service)
            } finally {
                context.unbindService(this)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }, Context.BIND_AUTO_CREATE)
}
