package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/**
 * A given poll for distributions of player age of a particular [Thing].
 */
@Serializable
data class PlayerAgePoll(
  @JacksonXmlProperty(isAttribute = true) val title: String,
  @JacksonXmlProperty(isAttribute = true) val totalVotes: Int,
  @JacksonXmlElementWrapper(useWrapping = true) @JacksonXmlProperty(localName = "results") val results: List<PollResult>,
) : Poll
