package example

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.fenvoro.bgg.InstantiableClient
import org.fenvoro.bgg.common.Inclusion
import org.fenvoro.bgg.request.guild

/** Fetches guild args[1] from the API at args[0] with its members up to page args[2], and prints it. */
fun main(args: Array<String>) {
  val (baseUrl, id, toPage) = args
  val response = runBlocking {
    guild(InstantiableClient(baseUrl), id.toInt(), members = Inclusion.INCLUDE).paginate(toPage.toInt()).call()
  }
  val guild = checkNotNull(response.data) { response.error.toString() }
  println("Guild: ${guild.name}")
  println("Members: ${guild.members?.count}, up to page ${guild.members?.page}")
  guild.members?.members?.forEach { println("  ${it.name}") }
  println(Json.encodeToString(guild))
}
