/*
 * Handles the install referrer connection result. On success it reads the referrer details from
 * AdGate.referrerClient and builds a comma-separated line. The line holds the referrer string, the
 * click and install-begin times each as a formatted time and date, and the default locale's
 * country and language. It logs this line as an analytics event when the referrer contains one of
 * two markers, records that the upload ran, and closes the connection.
 */
package app.game

import analytics.Analytics
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import java.util.Locale

class InstallReferrerHandler: InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other response returns before the flag is set and without calling endConnection.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return
        }

        val response = AdGate.referrerClient.installReferrer

        val installReferrer = response.installReferrer
        val hiltonClickTime = response.referrerClickTimestampSeconds
        val hiltonInstallTime = response.installBeginTimestampSeconds
        val googlePlayInstant = response.googlePlayInstantParam
        val installVersion = response.installVersion
        val appInstallTime = response.installBeginTimestampServerSeconds
        val referrerClickTime = response.referrerClickTimestampServerSeconds

        val locale: Locale = Locale.getDefault()
        // Timestamps arrive in seconds and are multiplied by 1000 for the formatters.
        val installInfo =
            StringBuilder().append(installReferrer)
                .append(",")
                .append(AdGate.formatTime(hiltonClickTime * 1000L))
                .append(",")
                .append(AdGate.formatDate(hiltonClickTime * 1000L))
                .append(",")
                .append(AdGate.formatTime(hiltonInstallTime * 1000L))
                .append(",")
                .append(AdGate.formatDate(hiltonInstallTime * 1000L))
                .append(",")
                .append(locale.country)
                .append(",")
                .append(locale.language)
                .toString()
        if (installReferrer.contains("tk.Nadia.bio")) {
            Analytics.logEvent("Install_referrer_kol", installInfo)
        } else if (installReferrer.contains("inre")) {
            Analytics.logEvent("Install_referrer_koltest", installInfo)
        }
        // Set after any successful response, whether or not an event was logged.
        AppPreferences.StartCounts.uploadReferrerInfo.value = true

        AdGate.referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // nothing to do when the service disconnects
    }

}
