/*
 * Sends a whole okio ByteString as an OkHttp request body, declaring its size as the content
 * length.
 */
package app.http.body

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody as RequestBodyBase
import okio.BufferedSink
import okio.ByteString

class ByteStringRequestBody(
    private val contentType: MediaType,
    private val content: ByteString
) : RequestBodyBase() {

    override fun contentLength(): Long = content.size.toLong()

    override fun contentType(): MediaType = contentType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The ByteString is immutable, so writing it again on a retry sends the same bytes.
        sink.write(content)
    }
}
