package streams

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.InputStream

object StreamChannels {
    /** The stream's bytes as a channel, read on the IO dispatcher. */
    fun toByteReadChannel(stream: InputStream): ByteReadChannel = stream.toByteReadChannel()
}
