/*
 * Identifies a guild by its numeric id and name, both read as XML attributes.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

@Serializable
data class GuildReference(
  @JacksonXmlProperty(isAttribute = true)
  val id: Int,
  @JacksonXmlProperty(isAttribute = true)
  val name: String,
)
