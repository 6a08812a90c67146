package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/** Response POJO for format=xml. */
@Serializable
public data class Buddy(
    /** Id of buddy (user) in BGG */
    @JacksonXmlProperty(isAttribute = true) val id: Int,
    /** BGG User Name. */
    @JacksonXmlProperty(isAttribute = true) val name: String,
)
