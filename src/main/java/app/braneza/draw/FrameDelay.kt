package app.braneza.draw

import kotlinx.coroutines.delay

/** The pause between two wallpaper frames: about one frame at 60 frames a second. */
suspend fun delayFrame() = delay(16)
