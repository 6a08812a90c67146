package org.fenvoro.bgg.request

import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.response.Response

/** A request to the BGG API through [client], sent when [call] runs it. */
open class Request<T>(
  open val client: InstantiableClient,
  private val request: suspend () -> Response<T>,
) {
  suspend fun call(): Response<T> = request()
}
