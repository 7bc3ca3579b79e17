// Stands in for the music web service (with MusicServer.kt): the JSON it reads and writes.
package musicservice

/** Writes maps, lists, strings, numbers, booleans and null as JSON. */
fun toJson(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

private fun write(out: StringBuilder, value: Any?) {
    when (value) {
        null -> out.append("null")
        is String -> {
            out.append('"')
            for (c in value) when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c < ' ' -> out.append("\\u%04x".format(c.code))
                else -> out.append(c)
            }
            out.append('"')
        }
        is Number, is Boolean -> out.append(value.toString())
        is Map<*, *> -> {
            out.append('{')
            // Map entries whose value is null are left out rather than written as JSON null, so a
            // field the caller sets to null is simply absent from the output; a null inside a list
            // is still written as null.
            value.entries.filter { it.value != null }.forEachIndexed { i, (k, v) ->
                if (i > 0) out.append(',')
                write(out, k.toString())
                out.append(':')
                write(out, v)
            }
            out.append('}')
        }
        is List<*> -> {
            out.append('[')
            value.forEachIndexed { i, v ->
                if (i > 0) out.append(',')
                write(out, v)
            }
            out.append(']')
        }
        else -> error("not JSON: $value")
    }
}

/** Reads JSON into maps, lists, strings, doubles, booleans and null. */
class JsonReader(private val s: String) {
    private var i = 0

    fun read(): Any? {
        skip()
        return when (s[i]) {
            '{' -> {
                i++
                val map = LinkedHashMap<String, Any?>()
                skip()
                if (s[i] == '}') i++ else while (true) {
                    skip()
                    val key = read() as String
                    skip(); expect(':')
                    map[key] = read()
                    skip()
                    if (s[i++] == '}') break
                }
                map
            }
            '[' -> {
                i++
                val list = ArrayList<Any?>()
                skip()
                if (s[i] == ']') i++ else while (true) {
                    list.add(read())
                    skip()
                    if (s[i++] == ']') break
                }
                list
            }
            '"' -> {
                i++
                val sb = StringBuilder()
                while (s[i] != '"') {
                    if (s[i] == '\\') {
                        i++
                        when (val c = s[i]) {
                            'n' -> sb.append('\n')
                            't' -> sb.append('\t')
                            'r' -> sb.append('\r')
                            'b' -> sb.append('\b')
                            'f' -> sb.append('\u000c')
                            'u' -> { sb.append(s.substring(i + 1, i + 5).toInt(16).toChar()); i += 4 }
                            else -> sb.append(c)
                        }
                    } else sb.append(s[i])
                    i++
                }
                i++
                sb.toString()
            }
            't' -> { i += 4; true }
            'f' -> { i += 5; false }
            'n' -> { i += 4; null }
            else -> {
                val start = i
                // Every number, integer or not, comes back as a Double, so "7" reads as 7.0 and a
                // caller wanting an Int must convert it.
                while (i < s.length && s[i] in "+-0123456789.eE") i++
                s.substring(start, i).toDouble()
            }
        }
    }

    private fun skip() {
        while (i < s.length && s[i].isWhitespace()) i++
    }

    private fun expect(c: Char) {
        require(s[i] == c) { "expected $c at $i" }
        i++
    }
}
