package org.fenvoro.bgg.response

import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/** Basic Collection object. */
@Serializable
@JsonRootName("items")
data class Collection(
    @JacksonXmlProperty(isAttribute = true) val termsOfUse: String,
    @JacksonXmlProperty(isAttribute = true) val totalItems: Int,
    @JacksonXmlProperty(isAttribute = true, localName = "pubdate") val publishDate: String,
    @JacksonXmlProperty(localName = "item") val items: List<CollectionItem>,
)
