/*
 * Round-trips a guild, fetched with its members from a local server, through kotlinx JSON,
 * checking that createdAt is written as an ISO-8601 string and that decoding gives an equal Guild.
 */
package org.fenvoro.bgg.response

import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.common.Inclusion
import org.fenvoro.bgg.request.guild
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import stubs.startGuildServer

/** Writes a guild read from the stand-in as JSON and reads it back. */
class GuildSerializationTest {
  @Test
  fun `a guild with its members goes to JSON and back equal`() {
    // Each run starts its own server on a free port, and the finally block stops it even when an
    // assertion fails.
    val server = startGuildServer(0, Path.of("stubs/guild.xml"))
    try {
      val client = InstantiableClient("http://localhost:${server.address.port}/xmlapi2")
      val guild = runBlocking { guild(client, 1229, members = Inclusion.INCLUDE).call() }.data!!
      val json = Json.encodeToString(guild)
      assertTrue("\"createdAt\":\"2007-07-08T17:08:01\"" in json)
      assertEquals(guild, Json.decodeFromString<Guild>(json))
    } finally {
      server.stop(0)
    }
  }
}
