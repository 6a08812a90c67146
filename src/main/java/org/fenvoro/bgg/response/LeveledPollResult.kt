/*
 * Holds one poll answer read entirely from XML attributes, where the vote count comes from the
 * numvotes attribute rather than a property-named one.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

@Serializable
data class LeveledPollResult(
  @JacksonXmlProperty(isAttribute = true)
  val value: String,
  @JacksonXmlProperty(localName = "numvotes", isAttribute = true)
  val numberOfVotes: Int,
  @JacksonXmlProperty(isAttribute = true)
  val level: Int,
)
