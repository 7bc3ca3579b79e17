/*
 * Computes a tensor shape's element count as the product of its dimensions.
 */
package tensor

object ShapeUtils {

    // Multiplies all elements
    @Throws(UnsupportedOperationException::class)
    fun elementCount(`in`: IntArray): Int {
        if (`in`.size == 0)
            throw UnsupportedOperationException("Empty array can't be reduced.")

        // Int multiplication is unchecked, so a large product wraps silently; shape [2, 3, 4]
        // gives 24 and any zero dimension gives 0.
        var out = `in`[0]
        for (i in 1 until `in`.size)
            out *= `in`[i]
        return out
    }
}
