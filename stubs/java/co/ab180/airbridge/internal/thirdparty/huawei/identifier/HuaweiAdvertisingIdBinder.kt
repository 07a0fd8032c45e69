package co.ab180.airbridge.internal.thirdparty.huawei.identifier

import android.os.IBinder
import android.os.Parcel

/** Stand-in for the Airbridge SDK's internal HuaweiAdvertisingIdBinder: reads the id and the limit flag from the bound service, one call each. */
internal class HuaweiAdvertisingIdBinder(private val binder: IBinder) {
    val id: String? get() = call(1) { it.readString() }
    val limitAdTrackingEnabled: Boolean get() = call(2) { it.readInt() != 0 }

    private fun <T> call(code: Int, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(binder.interfaceDescriptor.orEmpty())
            binder.transact(code, data, reply, 0)
            reply.readException()
            return read(reply)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
