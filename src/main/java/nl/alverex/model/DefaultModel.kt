package nl.alverex.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.annotations.JsonAdapter

/**
 * The common answer: an error text, or data that the caller reads in the shape it expects.
 */
class DefaultModel(val error: String? = null, val data: Data = Data(JsonNull.INSTANCE)) {

    @JsonAdapter(DataAdapter::class)
    class Data(private val json: JsonElement) {
        fun <T> getItems(clazz: Class<Array<T>>): Array<T> = Gson().fromJson(json, clazz)

        fun <T> getItem(clazz: Class<T>): T = Gson().fromJson(json, clazz)
    }

    class DataAdapter : JsonDeserializer<Data> {
        override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext) = Data(json)
    }
}
