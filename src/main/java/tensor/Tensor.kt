/*
 * Holds a float buffer whose length is the product of the shape's dimensions.
 */
package tensor

class Tensor constructor
    (
    var shape: IntArray
) {

    var data: FloatArray

    // Get size of array
    var size: Int = ShapeUtils.elementCount(shape)

    init {
        this.data = FloatArray(size)
    }

}
