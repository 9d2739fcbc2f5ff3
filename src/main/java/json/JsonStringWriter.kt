/*
 * Builds JSON text in a growable char buffer. Characters, raw text and longs are appended as they
 * are, while strings are quoted and escaped. writeString copies the value in one block and scans
 * it, and only rewrites char by char from the first one that needs escaping. buffer must be set
 * before any write, and releaseBuffer gives it back to CharArrayPool.
 */
package json

/**
 * [JsonStringWriter] is a [JsonWriter2] that is specialized in writing strings.
 * It is backed by a [Char] array.
 */
class JsonStringWriter : JsonWriter2 {

    lateinit var buffer: CharArray
    @JvmField
    var length = 0

    override fun writeChar(char: Char) {
        ensureCapacity(length, 1)
        buffer[length] = char
        length += 1
    }

    override fun writeString(value: String) {
        // newLen is the final length only when nothing needs escaping.
        val newLen = length + 2 + value.length // 1 for '"' + value + 1 for '"'
        ensureCapacity(length, 2 + value.length)
        var currentIndex = length
        buffer[currentIndex] = '"'

        value.toCharArray(buffer, destinationOffset = currentIndex + 1, startIndex = 0, endIndex = value.length)
        currentIndex += value.length + 1

        // A nonzero flags entry marks a char that needs escaping, and chars beyond the table never
        // do.
        for (j in length + 1 until currentIndex) {
            val char = buffer[j]
            @Suppress("FoldInitializerAndIfToElvis")
            if (char.code < JsonEscapes.flags.size && JsonEscapes.flags[char.code] != 0.toByte()) {
                var position = j
                // currentIndex becomes an index into value at the first escaped char. For example,
                // with length 10 and that char at buffer position 13, it becomes 2.
                currentIndex = j - (length + 1)
                while (currentIndex < value.length) {
                    ensureCapacity(position, 2)

                    val valueChar = value[currentIndex]
                    @Suppress("FoldInitializerAndIfToElvis")
                    if (valueChar.code >= JsonEscapes.flags.size || JsonEscapes.flags[valueChar.code] == 0.toByte()) {
                        buffer[position] = valueChar
                        ++currentIndex
                        ++position
                        continue
                    }

                    val ot = JsonEscapes.flags[valueChar.code]
                    // Flag 1 takes a multi-char replacement from the replacements table. Any other
                    // nonzero flag is itself the char written after a backslash.
                    if (ot == 1.toByte()) {
                        val toCharArray = checkNotNull(JsonEscapes.replacements[valueChar.code])
                        ensureCapacity(position, toCharArray.length)
                        toCharArray.toCharArray(buffer, position, 0, toCharArray.length)
                        position += toCharArray.length
                        length = position
                        ++currentIndex

                        continue
                    }

                    buffer[position] = '\\'
                    buffer[position + 1] = ot.toInt().toChar()
                    position += 2
                    length = position
                    ++currentIndex // currentIndex indexes into value
                }

                // The closing quote goes after the escaped text, and length moves past it.
                ensureCapacity(position, 1)
                buffer[position] = '"'
                length = position + 1
                return
            }
        }

        buffer[currentIndex] = '"'
        length = newLen
    }

    override fun writeLong(value: Long) = writeRawString(value.toString())

    override fun writeRawString(
        value: String,
    ) {
        val newLen = value.length
        if (newLen == 0) return
        ensureCapacity(length, newLen)
        value.toCharArray(buffer, destinationOffset = length, startIndex = 0, endIndex = newLen)
        length += newLen
    }

    fun ensureCapacity(currentIndex: Int, hasRequired: Int) {
        val required = hasRequired + currentIndex
        if (buffer.size <= required) {
            // The buffer grows to the larger of twice currentIndex and the required size. For
            // example, index 100 needing 5 grows to 200, while index 2 needing 40 grows to 42.
            val targetSize = currentIndex * 2
            buffer = buffer.copyOf(if (required < targetSize) targetSize else required)
        }
    }

    fun releaseBuffer() {
        CharArrayPool.release(buffer)
    }

    override fun toString(): String {
        return String(buffer, 0, length)
    }
}
