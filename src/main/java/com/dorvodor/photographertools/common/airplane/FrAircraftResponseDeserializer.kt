/*
 * Builds FrAircraftResponse by hand: each entry whose value is an array of 19 or more elements
 * becomes an untyped row with the entry key appended, full_count and version are read as Ints, and
 * stats is left null.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Keep
class FrAircraftResponseDeserializer : JsonDeserializer<FrAircraftResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FrAircraftResponse {
        val jsonObject = json.asJsonObject
        var aircraftList = mutableListOf<List<Any>>()

        // 提取每個陣列類型的飛機數據
        for (entry in jsonObject.entrySet()) {
            if (entry.value.isJsonArray) {
                try {
                    val arrayElement = entry.value.asJsonArray
                    // Shorter arrays, non-array entries and arrays whose conversion throws are all
                    // skipped without error.
                    if (arrayElement.size() >= 19) { // 確保陣列至少有 19 個元素
                        // Each element maps to one value: null becomes "", 7 becomes 7.0 since
                        // numbers are always Double, "abc" stays a String, true becomes "true",
                        // and nested arrays or objects become their JSON text.
                        val list = arrayElement.map { el ->
                            when {
                                el.isJsonNull -> ""  // 空字串處理 null
                                el.isJsonPrimitive -> {
                                    val primitive = el.asJsonPrimitive
                                    when {
                                        primitive.isNumber -> primitive.asDouble
                                        primitive.isString -> primitive.asString
                                        else -> primitive.asString
                                    }
                                }
                                else -> el.toString()  // 非預期的類型轉為字串
                            }
                        }.toMutableList()
                        // The key goes last, so a 19-element array yields a 20-item row with the
                        // key at index 19.
                        list.add(entry.key)  // 將鍵加入尾部
                        aircraftList.add(list)
                    }
                    // else: 跳過無效陣列
                } catch (_: Exception) {
                    // 解析失敗時跳過
                }
            }
        }

        // 返回 FrAircraftResponse，將 "full_count" 和 "version" 轉為 Int
        return FrAircraftResponse(
            fullCount = jsonObject.get("full_count").asInt,
            version = jsonObject.get("version").asInt,
            aircraft = aircraftList,
            stats = null  // 不解析 stats
        )
    }
}
