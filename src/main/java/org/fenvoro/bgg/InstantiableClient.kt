package org.fenvoro.bgg

import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.kotlinModule
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Locale
import kotlinx.coroutines.future.await
import org.fenvoro.bgg.response.Response

/** The client that sends requests to the BGG XML API2 at [baseUrl] and reads its XML responses. */
class InstantiableClient(
  val baseUrl: String = "https://boardgamegeek.com/xmlapi2",
) {
  private val httpClient = HttpClient.newHttpClient()

  // The API names elements in lowercase, repeats them with no wrapper and dates them in English.
  private val mapper = XmlMapper.builder()
    .enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
    .defaultUseWrapper(false)
    .defaultLocale(Locale.ENGLISH)
    .addModule(kotlinModule())
    .addModule(JavaTimeModule())
    .build()

  /** GETs [path] with the [params] that are set, and reads the body into [type]. */
  internal suspend fun <T> get(path: String, params: Map<String, Any?>, type: Class<T>): Response<T> {
    val query = params.filterValues { it != null }.entries.joinToString("&") { (name, value) ->
      "$name=${URLEncoder.encode(value.toString(), Charsets.UTF_8)}"
    }
    return try {
      val request = HttpRequest.newBuilder(URI("$baseUrl/$path?$query")).build()
      val response = httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
      if (response.statusCode() in 200..299) {
        Response(data = mapper.readValue(response.body(), type))
      } else {
        Response(error = "HTTP ${response.statusCode()}: ${response.body()}")
      }
    } catch (e: IOException) {
      Response(error = e.toString())
    }
  }
}
