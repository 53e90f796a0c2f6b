/*
 * Checks that StreamUtils.readStreamToString decodes all 3603 bytes of a UTF-8 stream, multibyte
 * characters included, and then closes the stream, which the overridden close() records.
 */
package common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream

class StreamUtilsTest {
    @Test
    fun readsTheWholeStreamInTheGivenEncodingAndClosesIt() {
        val text = "笔记".repeat(600) + "end"
        var closed = false
        val input = object : ByteArrayInputStream(text.toByteArray(Charsets.UTF_8)) {
            override fun close() {
                closed = true
            }
        }
        assertEquals(text, StreamUtils.readStreamToString(input, "UTF-8"))
        assertTrue(closed)
    }
}
