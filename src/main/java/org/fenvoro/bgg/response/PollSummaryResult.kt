package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/** One result of a poll summary, e.g. name bestwith and value "Best with 4 players". */
@Serializable
data class PollSummaryResult(
  @JacksonXmlProperty(isAttribute = true) val name: String,
  @JacksonXmlProperty(isAttribute = true) val value: String,
)
