package app.text

import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter

/**
 * Text joining for messages and logs, and the filter map the filter screens share. The web
 * bridge's hand-offs are in TextFormatBridge.kt.
 */
object TextFormat {

    @JvmStatic
    fun concat(text: String?, value: Int): String = text + value

    @JvmStatic
    fun concat(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun format(text: String?, value: Int): String = text + value

    @JvmStatic
    fun join(builder: StringBuilder, value: String?, suffix: String?): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendText(builder: StringBuilder, value: String?, suffix: String?): String = join(builder, value, suffix)

    @JvmStatic
    fun buildLogPrefix(builder: StringBuilder, name: String?, suffix: String?): String = join(builder, name, suffix)

    /** Puts the filter's selected values, joined with ",", under key; nothing when none is selected. */
    @JvmStatic
    fun putFilterMap(filter: ProdFilter?, expression: String, map: HashMap<String?, String?>, key: String) {
        val value = ProdFilterHelper.makeFilterMap(filter)
        if (!value.isNullOrEmpty()) map[key] = value
    }
}
