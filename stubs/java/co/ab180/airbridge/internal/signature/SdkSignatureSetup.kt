package co.ab180.airbridge.internal.signature

/** Stand-in for the Airbridge SDK's internal SdkSignatureSetup: the secret id the event uploads name, when the app sets a secret. */
internal object SdkSignatureSetup {
    val instance get() = this

    var secretId: String? = null
        private set

    fun setSecret(secretId: String?, secretKey: String?) {
        this.secretId = secretId
    }
}
