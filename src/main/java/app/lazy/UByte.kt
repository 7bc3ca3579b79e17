/*
 * Wraps a Byte and orders and prints it as an unsigned 0–255 value.
 */
package app.lazy

class UByte(@JvmField val data: Byte) : Comparable<UByte> {
    
    companion object

    override fun compareTo(other: UByte): Int {
        // Masking with 0xFF turns byte -1 into 255, so it sorts after 127.
        return ((data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF))
    }

    override fun equals(other: Any?): Boolean {
        return other is UByte && data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return (data.toInt() and 0xFF).toString()
    }
}
