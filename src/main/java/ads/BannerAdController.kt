/*
 * Ties a screen's banner binding to the shared banner manager. load, resume, pause and destroy all
 * pass the same clBanner view to that manager, so a host calls them from its own lifecycle, with
 * destroy last. Load success and failure are both ignored here. When the loader asks for a house
 * ad, it always gets the fixed holder over the binding's own title, text and button views.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.loader.AdContent
import app.ads.BannerAdManager
import banner.BannerLoader
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutBannerAdBinding
import revenue.AdValue

/**
 * A screen's banner: the banner goes into the layout's banner slot (clBanner); while none is
 * there a house ad may be shown in the layout's own views. analyticsScreen is the name the banner
 * is reported under, placementKey the house-ad placement of the screen.
 */
class BannerAdController(
    val container: LayoutBannerAdBinding,
    val activity: Activity,
    val analyticsScreen: String,
    val placementKey: String,
) : BannerLoader {

    /**
     * Built once and returned on every createNativeAd call. It has no media frame, so a house ad
     * shows only text and the install button inside innerAd.
     */
    private val houseAd = object : NativeAdCallbackResult<TextView> {
        override fun getTitleView(): TextView = container.appTitle
        override fun getContentView(): TextView = container.appContent
        override fun getInstallView(): TextView = container.btnDownload
        override fun getMediaView(): FrameLayout? = null
        override fun getAdContainer(): ConstraintLayout = container.innerAd
    }

    fun load() {
        // The ad unit comes from the manager's global settings. Only the slot, the reported screen
        // name and this controller as callback differ per screen.
        BannerAdManager.instance.loadBanner(activity, container.clBanner, BannerAdManager.getSettings().adUnit, analyticsScreen, this)
    }

    fun resume() = BannerAdManager.instance.resumeAd(container.clBanner)

    fun pause() = BannerAdManager.instance.pauseAd(container.clBanner)

    fun destroy() = BannerAdManager.instance.destroyAd(container.clBanner)

    override fun onLoaded(unit: AdContent?) = Unit

    override fun onFailed(error: AdValue?) = Unit

    /**
     * The item list is not read, so null, empty or full lists all get the same holder.
     */
    override fun createNativeAd(adItems: List<MediaHolder>?): NativeAdCallbackResult<*> = houseAd
}
