package org.fenvoro.bgg.common

/** Whether a request includes an optional part of the response, sent as the API's 1 or 0. */
enum class Inclusion(val value: Int) {
  INCLUDE(1),
  EXCLUDE(0),
}
