package org.fenvoro.bgg.response

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Guild response object.
 *
 * @property[termsOfUse] Terms of use.
 * @property[id] Guild ID.
 * @property[name] Guild Name.
 * @property[createdAt] Date & time when the guild was created.
 * @property[category] The type of guild.
 * @property[website] Website linked on the guild page.
 * @property[manager] Manager of the guild.
 * @property[description] Guild description.
 * @property[location] Guild [Location].
 * @property[members] Guild members ([GuildMembers]).
 */
@JsonRootName("guild")
@Serializable
data class Guild(
  @JacksonXmlProperty(isAttribute = true) val termsOfUse: String,
  @JacksonXmlProperty(isAttribute = true) val id: Int,
  @JacksonXmlProperty(isAttribute = true) val name: String?,
  @JsonFormat(pattern = "E, dd MMM yyyy HH:mm:ss Z")
  @JacksonXmlProperty(isAttribute = true, localName = "created")
  @Serializable(with = LocalDateTimeSerializer::class)
  val createdAt: LocalDateTime?,
  val category: String?,
  val website: String?,
  val manager: String?,
  val description: String?,
  val location: Location?,
  val members: GuildMembers?,
)
