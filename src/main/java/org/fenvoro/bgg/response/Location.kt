package org.fenvoro.bgg.response

import kotlinx.serialization.Serializable

/** A guild's location. */
@Serializable
data class Location(
  val addr1: String?,
  val addr2: String?,
  val city: String?,
  val stateOrProvince: String?,
  val postalCode: String?,
  val country: String?,
)
