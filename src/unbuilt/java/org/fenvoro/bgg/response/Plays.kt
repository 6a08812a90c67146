package org.fenvoro.bgg.response

import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/**
 * The <plays> element is the main data-container for the plays.
 */
@JsonRootName("plays")
@Serializable
data class Plays(
  @JacksonXmlProperty(isAttribute = true) val termsOfUse: String,
  @JacksonXmlProperty(isAttribute = true) val userid: Int,
  @JacksonXmlProperty(isAttribute = true) val username: String,
  @JacksonXmlProperty(isAttribute = true) val total: Int,
  @JacksonXmlProperty(isAttribute = true) val page: Int,
  @JacksonXmlProperty(localName = "play") val plays: List<Play> = listOf(),
)
