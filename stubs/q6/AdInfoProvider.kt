// Stand-in for the in-house cross-promotion ("inner ad") service, an ad service that is not
// rebuilt here: it knows no promoted app, so an entry keeps the label it is given, has no icon and
// names no package; its tracking tag is the placement.
package q6

object AdInfoProvider {
    class AdInfo(val titleRes: Int?, val iconRes: Int?, val appPackage: String, val trackingTag: String)

    fun create(titleRes: Int, trackingTag: String) = AdInfo(titleRes, null, "", trackingTag)
}
