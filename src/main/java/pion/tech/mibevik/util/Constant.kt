package pion.tech.mibevik.util

/**
 * Process-wide settings and flags. BASE_URL and generateApiKey are replaced from remote config
 * when it arrives; the flags live only as long as the process.
 */
object Constant {
    /** Address of the app's API server; the default points at the server on this machine. */
    var BASE_URL = "http://127.0.0.1:8099/"

    /** Image hosts (home lists, library, info screen, gold mine detail) and the gold price history page. */
    var MEDIA_URL = "https://media.example/"
    var IMAGES_URL = "https://images.example/"
    var ASSETS_URL = "https://assets.example/"
    var GOLD_IMAGES_URL = "https://gold-images.example/"
    var GOLD_PRICE_URL = "https://www.investing.com/currencies/xau-usd-historical-data"

    var generateApiKey = ""

    var isPremium = false

    /** Set when a language change from settings recreates the activity, so splash goes home. */
    var skipLanguageAfterSplash = false

    /** Set once the home reward video has been earned in this session. */
    var isShowedHomeReward = false
}
