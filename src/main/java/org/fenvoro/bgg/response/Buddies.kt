package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/** Response POJO for format=xml. */
@Serializable
public data class Buddies(
    val total: Int,
    val page: Int,
    @JacksonXmlProperty(localName = "buddy") val buddies: List<Buddy>,
)
