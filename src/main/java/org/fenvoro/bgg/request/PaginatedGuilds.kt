/*
 * Fetches guild members beyond the first page: the first response gives the member count and
 * starting page, the remaining pages up to a caller-given limit are requested concurrently, and
 * their members are merged into a copy of the first response.
 */
package org.fenvoro.bgg.request

import co.touchlab.kermit.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.fenvoro.bgg.BggRequestException
import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.common.Inclusion
import org.fenvoro.bgg.response.Guild
import org.fenvoro.bgg.response.GuildMember
import org.fenvoro.bgg.response.Response

/** A [PaginatedRequest] for the BGG [Guild] API endpoint. */
class PaginatedGuilds(
  override val client: InstantiableClient,
  val members: Inclusion?,
  val sort: String?,
  private val request: suspend () -> Response<Guild>
) : PaginatedRequest<Guild>(
    client = client,
    request = request,
  ) {
  override fun paginate(toPage: Int): Request<Guild> {
    return Request(client) {
      if (members != Inclusion.INCLUDE) {
        // Without member inclusion the response carries no member pages to walk.
        throw BggRequestException("Nothing to paginate without the members parameter set")
      }
      val response = request()
      // A response without data is returned unchanged.
      val data = response.data ?: return@Request response

      // Shared by the concurrent page jobs; addAllAbsent skips members already present, so
      // duplicates across pages are dropped.
      val allGuildMembers = CopyOnWriteArrayList<GuildMember>()
      var lastPage = 1

      data.members?.let { guildMembers ->
        allGuildMembers.addAllAbsent(guildMembers.members)
        val currentPage = guildMembers.page
        // The last page is the page count capped at toPage; for example 60 members give ceil(60 /
        // 25) = 3, and with toPage 5 pages 2 to 3 are fetched.
        lastPage = min(
          ceil(guildMembers.count.toDouble() / PAGE_SIZE).toInt(),
          toPage,
        )

        // Fetch the remaining pages concurrently and wait until all of them are done.
        val pages = currentPage + 1..lastPage
        val jobs = CopyOnWriteArrayList<Job>()
        runBlocking {
          pages.forEach { page ->
            jobs.add(
              launch {
                val pageResponse = guild(
                  client,
                  data.id,
                  members = members,
                  sort = sort,
                  page = page,
                ).call()
                // Failed pages are only logged, so the merged list may lack their members.
                if (pageResponse.isError()) {
                  Logger.w("Error paginating guilds page $page")
                } else {
                  pageResponse.data?.members?.let {
                    allGuildMembers.addAllAbsent(it.members)
                  }
                }
              }
            )
          }
          jobs.forEach { it.join() }
        }
      }
      // Page reports the last page requested, and members holds the merged list.
      return@Request response.copy(
        data = data.copy(
          members = data.members?.copy(
            page = lastPage,
            members = allGuildMembers,
          ),
        ),
      )
    }
  }

  internal companion object {
    /** Number of guild members per page. */
    const val PAGE_SIZE = 25
  }
}
