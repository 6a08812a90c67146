/*
 * Models one guild member read from XML attributes: the member's name and the date they joined.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Jackson parses the date attribute with this weekday-and-offset pattern, while kotlinx
 * serialization hands it to LocalDateTimeSerializer.
 */
@Serializable
data class GuildMember(
  @JacksonXmlProperty(isAttribute = true)
  val name: String,
  @JacksonXmlProperty(isAttribute = true, localName = "date")
  @JsonFormat(pattern = "E, dd MMM yyyy HH:mm:ss Z")
  @Serializable(with = LocalDateTimeSerializer::class)
  val joinDate: LocalDateTime,
)
