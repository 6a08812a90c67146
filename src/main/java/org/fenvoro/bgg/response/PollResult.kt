package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/** Typed poll result. */
@Serializable
data class PollResult(
  @JacksonXmlProperty(isAttribute = true) val value: String,
  @JacksonXmlProperty(isAttribute = true, localName = "numvotes") val numberOfVotes: Int
)
