// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): consent (GDPR).
// Consent is never required here: no form is ever shown and every flow goes on through success.
package pion.datlt.libads.utils

import pion.datlt.libads.AdsController

fun AdsController.requestConsentInfoUpdate(
    success: (needShowForm: Boolean, isConsentGiven: Boolean) -> Unit,
    fail: () -> Unit
) = success(false, true)

fun AdsController.loadAndShowConsentFormIfRequire(success: () -> Unit, fail: () -> Unit) = success()

fun AdsController.isNeedToShowConsent(): Boolean = false

fun AdsController.showPolicyForm(success: () -> Unit, fail: () -> Unit) = success()
