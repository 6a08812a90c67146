/*
 * Checks guild requests and their pagination against a local HTTP server that serves guild 1229
 * from stubs/guild.xml, 25 members to a page. With the per-class lifecycle, one server and one
 * client are shared by every test, and the server is stopped once after all of them. The tests
 * cover plain reads, member inclusion, paging up to a limit, sort order, refusing to page without
 * members, errors for an unknown id and a later page that fails.
 */
package org.fenvoro.bgg.request

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import java.net.ServerSocket
import java.nio.file.Path
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.fenvoro.bgg.BggRequestException
import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.common.Inclusion
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import stubs.startGuildServer

/** Fetches and pages the guild that the stand-in serves. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PaginatedGuildsTest {
  /**
   * Port 0 lets the OS pick a free port, which the next line reads back for the client's base URL.
   */
  private val server = startGuildServer(0, Path.of("stubs/guild.xml"))
  private val client = InstantiableClient("http://localhost:${server.address.port}/xmlapi2")

  @AfterAll
  fun stop() = server.stop(0)

  @Test
  fun `reads a guild's details, and its members only when included`() = runBlocking {
    val guild = guild(client, 1229).call().data!!
    assertEquals("Tuesday Night Table", guild.name)
    assertEquals(LocalDateTime.of(2007, 7, 8, 17, 8, 1), guild.createdAt)
    assertEquals("https://boardgamegeek.com/xmlapi/termsofuse", guild.termsOfUse)
    assertEquals("group", guild.category)
    assertEquals("http://example.org/tuesday", guild.website)
    assertEquals("mira_k", guild.manager)
    assertEquals("We meet every Tuesday to play new and old games.", guild.description)
    assertEquals("West Yorkshire", guild.location?.stateOrProvince)
    // Without the members parameter the server removes the members element, so it reads as null.
    assertNull(guild.members)

    // There are 30 members at 25 a page, so page 2 holds 30 - 25 = 5.
    val members = guild(client, 1229, members = Inclusion.INCLUDE, page = 2).call().data!!.members!!
    assertEquals(30, members.count)
    assertEquals(2, members.page)
    assertEquals(5, members.members.size)
  }

  @Test
  fun `paginates every member once, up to the last page or toPage`() = runBlocking {
    // paginate(5) ends at page 2, the last one for 30 members, and the distinct-name count checks
    // that no member was added twice.
    val all = guild(client, 1229, members = Inclusion.INCLUDE).paginate(5).call().data!!.members!!
    assertEquals(2, all.page)
    assertEquals(30, all.members.size)
    assertEquals(30, all.members.map { it.name }.toSet().size)

    // With toPage 1 only the first 25 members are kept.
    val first = guild(client, 1229, members = Inclusion.INCLUDE).paginate(1).call().data!!.members!!
    assertEquals(1, first.page)
    assertEquals(25, first.members.size)
  }

  @Test
  fun `keeps the sort order across pages`() = runBlocking {
    val members =
      guild(client, 1229, members = Inclusion.INCLUDE, sort = "date").paginate(2).call().data!!.members!!.members
    assertEquals(30, members.size)
    // The server sorts all members by date before slicing pages, so the joined pages stay in
    // joinDate order only if they are appended in page order.
    assertEquals(members.sortedBy { it.joinDate }, members)
  }

  @Test
  fun `refuses to paginate without members included`() {
    // The exception has to escape runBlocking for assertThrows to see it.
    assertThrows<BggRequestException> { runBlocking { guild(client, 1229).paginate(2).call() } }
  }

  @Test
  fun `gives an unknown guild as an error, unchanged by paginate`() = runBlocking {
    val response = guild(client, 1, members = Inclusion.INCLUDE).call()
    assertTrue(response.isError())
    assertNull(response.data)
    // An error response must come back from paginate equal to the plain call's response.
    assertEquals(response, guild(client, 1, members = Inclusion.INCLUDE).paginate(2).call())
  }

  @Test
  fun `keeps the first page and logs a page that fails`() = runBlocking {
    val logged = mutableListOf<String>()
    Logger.addLogWriter(
      object : LogWriter() {
        override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
          logged += message
        }
      },
    )
    val firstPage = guild(client, 1229, members = Inclusion.INCLUDE).call()
    // The socket is closed at once, so nothing listens on this port and every request to it fails.
    val closedPort = ServerSocket(0).use { it.localPort }
    // The first page comes from the lambda, so only the page-2 request goes to the closed port.
    val members = PaginatedGuilds(InstantiableClient("http://localhost:$closedPort/xmlapi2"), Inclusion.INCLUDE, null) {
      firstPage
    }.paginate(2).call().data!!.members!!
    assertEquals(firstPage.data!!.members!!.members, members.members)
    assertEquals(listOf("Error paginating guilds page 2"), logged)
  }
}
