/*
 * Chains interstitial fallbacks when the Boolean result is false: case 0 shows the Yandex ad, and
 * any other case shows the primary ad with a case 0 handler as its callback.
 */
package ads.interstitial

import kotlin.jvm.internal.Lambda

class ConsentResultHandler(
    @JvmField val appForegroundObserver: AppForegroundObserver,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), functions.BooleanCallback {
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val consentOK = value as Boolean
                if (!consentOK) {
                    // If there is no current activity, the non-null assertion here throws
                    // NullPointerException.
                    InterstitialAds.showYandex(appForegroundObserver.currentActivity!!, BooleanCallback.yandexShown)
                }
            }
            else -> {
                val consentOK = value as Boolean
                if (!consentOK) {
                    InterstitialAds.showPrimary(appForegroundObserver.currentActivity!!, ConsentResultHandler(appForegroundObserver, 0))
                }
            }
        }
        return Unit
    }
}
