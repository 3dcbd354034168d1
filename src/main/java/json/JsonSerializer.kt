package json

import com.google.gson.Gson

/** Objects to JSON text. */
object JsonSerializer {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
