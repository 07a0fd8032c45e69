/*
 * Builds an Android Bundle from key/value pairs by choosing the typed put method that matches each
 * value's runtime type. Checks run in a fixed order: null, boxed scalars, Bundle, CharSequence and
 * Parcelable, primitive arrays, object arrays by component type, Serializable, and last IBinder,
 * Size and SizeF through helper objects. Any other type throws IllegalArgumentException naming the
 * type and key. Each pair is a plain put, so a later pair with the same key overwrites an earlier
 * one.
 */
package bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Returns a new [Bundle] with the given key/value pairs as elements.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    pairs.forEach { (key, value) ->
        when (value) {
            // The key is still present, holding a null value.
            null -> putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // This is the component type of the array's runtime class. For example,
                // arrayOf<Any>("a") has component Object, which passes none of the checks below
                // and throws.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence because String implements CharSequence;
                    // an Array<String> therefore goes to putStringArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        // The whole array is stored as one Serializable value.
                        putSerializable(key, value)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)

            else -> {
                // These types go through helper objects, and any value that reaches this branch
                // without matching one of them is rejected.
                if (value is IBinder) {
                    BundleBinder.putBinder(this, key, value)
                } else if (value is Size) {
                    BundleSize.putSize(this, key, value)
                } else if (value is SizeF) {
                    BundleSize.putSizeF(this, key, value)
                } else {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}

/**
 * Returns a new empty [Bundle].
 */
fun bundleOf() = Bundle(0)
