/*
 * Reads the whole asset as text, with use closing the reader, then copies the elements in order; a
 * missing file or bad JSON throws.
 */
package util

import android.content.Context
import org.json.JSONArray

/**
 * The words of a JSON array of strings in the app's assets.
 */
fun readWordList(context: Context, fileName: String): List<String> {
    val array = JSONArray(context.assets.open(fileName).bufferedReader().use { it.readText() })
    return List(array.length()) { array.getString(it) }
}
