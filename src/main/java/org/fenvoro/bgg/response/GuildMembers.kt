/*
 * Holds one page of a guild's members, with count and page read from XML attributes.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/**
 * Each repeated member element is collected into the members list.
 */
@Serializable
data class GuildMembers(
  @JacksonXmlProperty(isAttribute = true)
  val count: Int,
  @JacksonXmlProperty(isAttribute = true)
  val page: Int,
  @JsonProperty("member")
  val members: List<GuildMember>,
)
