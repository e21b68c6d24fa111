package app.braneza.util

/** The wallpaper loops' name for the one ScreenUtils. */
typealias ScreenUtils = utils.ScreenUtils
