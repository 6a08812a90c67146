package org.fenvoro.bgg.request

import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.common.Inclusion
import org.fenvoro.bgg.response.Guild

/** Requests the guild [id], with one [page] of its [members] sorted by [sort] when included. */
fun guild(
  client: InstantiableClient,
  id: Int,
  members: Inclusion? = null,
  sort: String? = null,
  page: Int? = null,
) = PaginatedGuilds(client, members, sort) {
  client.get(
    "guild",
    mapOf("id" to id, "members" to members?.value, "sort" to sort, "page" to page),
    Guild::class.java,
  )
}
