package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/** Poll summary. */
@Serializable
@Suppress("MemberVisibilityCanBePrivate")
data class PollSummary(
  @JacksonXmlProperty(isAttribute = true) val name: String?,
  @JacksonXmlProperty(isAttribute = true) val title: String?,
  @JacksonXmlElementWrapper(useWrapping = false)
  @JacksonXmlProperty(localName = "result")
  val results: List<PollSummaryResult> = listOf()
)
