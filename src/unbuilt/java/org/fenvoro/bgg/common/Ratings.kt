package org.fenvoro.bgg.common

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import kotlinx.serialization.Serializable
import org.fenvoro.bgg.response.WrappedDoubleDeserializer
import org.fenvoro.bgg.response.WrappedIntDeserializer

/** Rating information for a board game. */
@Serializable
public data class Ratings(
  @JacksonXmlProperty(isAttribute = true) val value: String? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val usersRated: Int? = null,
  @JsonDeserialize(using = WrappedDoubleDeserializer::class) val average: Double? = null,
  @JsonDeserialize(using = WrappedDoubleDeserializer::class) val stdDev: Double? = null,
  @JsonDeserialize(using = WrappedDoubleDeserializer::class) val bayesAverage: Double? = null,
  @JsonDeserialize(using = WrappedDoubleDeserializer::class) val median: Double? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val owned: Int? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val trading: Int? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val wanting: Int? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val wishing: Int? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val numComments: Int? = null,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val numWeights: Int? = null,
  @JsonDeserialize(using = WrappedDoubleDeserializer::class) val averageWeight: Double? = null,
  @JacksonXmlElementWrapper(localName = "ranks") val ranks: List<Rank> = emptyList(),
)
