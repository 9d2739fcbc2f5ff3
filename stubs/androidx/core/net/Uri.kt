// Stand-in for androidx.core-ktx's String.toUri (an AAR only).
@file:JvmName("UriKt")

package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
