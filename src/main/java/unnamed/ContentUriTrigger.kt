/*
 * Value type whose equality and hash combine a Uri with a flag.
 */
package unnamed

import android.net.Uri

class ContentUriTrigger(val a: Uri, val b: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        val that = other as ContentUriTrigger

        if (a != that.a)
            return false
        return b == that.b

    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        result = 31 * result + if (b) 1231 else 1237
        return result
    }
}
