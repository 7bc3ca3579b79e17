package brotli

/** org.brotli:dec's decoding stream under the name BrotliEncoder uses. */
typealias BrotliInputStream = org.brotli.dec.BrotliInputStream
