package org.fenvoro.bgg.response

/** The outcome of a request: its [data], or the [error] when the call failed. */
data class Response<T>(
  val data: T? = null,
  val error: String? = null,
) {
  fun isError() = error != null
}
