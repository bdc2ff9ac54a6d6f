package moc.ytibeno.ing.football.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import moc.ytibeno.ing.football.bean.CityLabelBean

/** The provinces, cities and districts of the address picker, from the app's assets (city.json). */
object CityBean {
    fun loadCityJsonData(context: Context): List<CityLabelBean>? = try {
        context.assets.open("city.json").reader().use {
            Gson().fromJson(it, object : TypeToken<List<CityLabelBean>>() {}.type)
        }
    } catch (e: java.io.IOException) {
        null
    }
}
