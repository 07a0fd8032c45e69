package co.ab180.airbridge.internal.signature

/** Stand-in for the Airbridge SDK's internal SdkSignatureSetup: the app's signature secret, when it sets one. */
internal object SdkSignatureSetup {
    val instance get() = this

    var secretId: String? = null
        private set
    var secretKey: String? = null
        private set

    fun setSecret(secretId: String?, secretKey: String?) {
        this.secretId = secretId
        this.secretKey = secretKey
    }
}
