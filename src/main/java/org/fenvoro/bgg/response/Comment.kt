/*
 * Maps one XML comment element whose username, rating and value are read from attributes; rating
 * and value are nullable, so either can be absent.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/**
 * Also serializable with kotlinx.serialization.
 */
@Serializable
data class Comment(
  @JacksonXmlProperty(isAttribute = true) val username: String,
  @JacksonXmlProperty(isAttribute = true) val rating: String?,
  @JacksonXmlProperty(isAttribute = true) val value: String?,
)
