package co.ab180.airbridge.internal.deeplink

/**
 * Stand-in for the Airbridge SDK's internal CustomDomainResolver: the app names no custom link
 * domains and no tracking-link server resolves them here, so a link stays itself.
 */
internal class CustomDomainResolver(customDomains: List<String>) {
    fun resolve(url: String): String = url
}
