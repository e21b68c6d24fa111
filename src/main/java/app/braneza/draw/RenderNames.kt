package app.braneza.draw

import android.content.Context
import android.graphics.Bitmap
import app.clocks.Clock0
import app.clocks.Clock1
import app.clocks.Clock10
import app.clocks.Clock11
import app.clocks.Clock2Digital
import app.clocks.Clock7
import app.clocks.Clock8Minimal
import app.clocks.Clock9Roman

// The draw loops' name for the drawers' renderFace: renders the face into the bitmap.

fun Clock0.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock1.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock2Digital.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock7.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock8Minimal.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock9Roman.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock10.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)

fun Clock11.renderBitmap(context: Context, bitmap: Bitmap, size: Int) = renderFace(context, bitmap, size)
