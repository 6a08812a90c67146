package org.fenvoro.bgg.request

import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.response.Response

/** A [Request] whose response comes in pages that [paginate] fetches up to a given page. */
abstract class PaginatedRequest<T>(
  client: InstantiableClient,
  request: suspend () -> Response<T>,
) : Request<T>(client, request) {
  abstract fun paginate(toPage: Int): Request<T>
}
