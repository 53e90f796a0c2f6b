/*
 * Reads an InputStream fully into a string in the given encoding, and always closes the stream
 * afterwards. Closing goes through closeQuietly, which swallows close failures.
 */
package common.util

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object StreamUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun readStreamToString(ism: InputStream, encoding: String): String? {
        try {
            // available() only sizes the initial buffer; the buffer grows as more bytes arrive.
            val baos = ByteArrayOutputStream(ism.available())
            val buf = ByteArray(1024)
            var len: Int
            // Reads 1024-byte blocks until read returns -1; bytes are decoded only once the stream
            // is exhausted.
            while (ism.read(buf).also { len = it } > 0) {
                baos.write(buf, 0, len)
            }
            val bytes = baos.toByteArray()
            // Charset.forName throws for an unknown or illegal encoding name, and the finally
            // block still closes the stream.
            return String(bytes, Charset.forName(encoding))
        } finally {
            closeQuietly(ism)
        }
    }

    /**
     * A null argument is ignored, and any Throwable from close is printed rather than rethrown.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (null == closeable) return
        try {
            closeable.close()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
