// A stand-in for the BGG XML API2 server, which can't be reached from here: it serves the guild
// endpoint for the one guild held in an XML data file, for the tests and the README's example.
package stubs

import com.sun.net.httpserver.HttpServer
import java.io.StringWriter
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

/** Members the stand-in sends a page, as the API does. */
private const val PAGE_SIZE = 25

/** Starts the stand-in on localhost at [port] (0 for a free one), serving the guild in [dataFile]. */
fun startGuildServer(port: Int, dataFile: Path): HttpServer {
  val guild = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile.toFile()).documentElement
  val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
  server.createContext("/xmlapi2/guild") { exchange ->
    val params = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
      it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), Charsets.UTF_8)
    }
    val (status, body) = if (params["id"] == guild.getAttribute("id")) {
      200 to render(guild, params)
    } else {
      404 to "<error>Guild not found.</error>"
    }
    val bytes = body.toByteArray()
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }
  server.start()
  return server
}

/** The guild with one page of its members, sorted by username or date, or with none. */
private fun render(guild: Element, params: Map<String, String>): String {
  val copy = guild.cloneNode(true) as Element
  val members = copy.getElementsByTagName("members").item(0) as Element
  if (params["members"] == "1") {
    val list = members.getElementsByTagName("member")
    val all = (0 until list.length).map { list.item(it) as Element }
    val sorted = if (params["sort"] == "date") {
      all.sortedBy { ZonedDateTime.parse(it.getAttribute("date"), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant() }
    } else {
      all.sortedBy { it.getAttribute("name").lowercase() }
    }
    val page = params["page"]?.toInt() ?: 1
    members.textContent = ""
    sorted.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { members.appendChild(it) }
    members.setAttribute("count", all.size.toString())
    members.setAttribute("page", page.toString())
  } else {
    copy.removeChild(members)
  }
  val out = StringWriter()
  TransformerFactory.newInstance().newTransformer().transform(DOMSource(copy), StreamResult(out))
  return out.toString()
}

/** Serves the guild in the data file args[1] on port args[0] until stopped. */
fun main(args: Array<String>) {
  startGuildServer(args[0].toInt(), Path.of(args[1]))
  println("Serving ${args[1]} at http://localhost:${args[0]}/xmlapi2")
}
