/*
 * Streams a file as an OkHttp request body, opening a new source on each write and closing it
 * afterwards.
 */
package app.http.body

import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody as RequestBodyBase
import okio.BufferedSink
import okio.source

class FileRequestBody(
    private val file: File,
    private val contentType: MediaType
) : RequestBodyBase() {

    /**
     * The length is read each time it is asked for, and File.length() gives 0 for a missing file.
     */
    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType = contentType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
