/*
 * Holds one poll read from XML: title and totalVotes come from attributes, and each element inside
 * the wrapping results element becomes a LeveledPollResult.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/**
 * Implements Poll, so it can be handled through that shared type.
 */
@Serializable
data class LanguageDependencePoll(
  @JacksonXmlProperty(isAttribute = true)
  val title: String,
  @JacksonXmlProperty(isAttribute = true)
  val totalVotes: Int,
  @JacksonXmlElementWrapper(useWrapping = true)
  @JacksonXmlProperty(localName = "results")
  val results: List<LeveledPollResult>,
) : Poll
