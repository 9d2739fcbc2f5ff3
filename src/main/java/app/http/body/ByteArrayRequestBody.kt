/*
 * Sends a chosen slice of a byte array as an OkHttp request body, declaring the slice length as
 * its content length.
 */
package app.http.body

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody as RequestBodyBase
import okio.BufferedSink

class ByteArrayRequestBody(
    private val contentType: MediaType,
    private val bytes: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : RequestBodyBase() {

    override fun contentLength() = byteCount.toLong()

    override fun contentType() = contentType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Writes byteCount bytes starting at offset, so offset 4 with byteCount 10 needs an array
        // of at least 14 bytes.
        sink.write(bytes, offset, byteCount)
    }
}
