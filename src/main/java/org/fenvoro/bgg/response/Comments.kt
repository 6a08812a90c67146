/*
 * Holds one page of comments: the page number and total item count are attributes, and each
 * repeated comment child element becomes an entry in the list.
 */
package org.fenvoro.bgg.response

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable

/**
 * Callers constructing this may omit the list, which then defaults to empty.
 */
@Serializable
data class Comments(
  @JacksonXmlProperty(isAttribute = true) val page: Int,
  @JacksonXmlProperty(isAttribute = true) val totalItems: Int,
  @JacksonXmlProperty(localName = "comment") val comments: List<Comment> = emptyList()
)
