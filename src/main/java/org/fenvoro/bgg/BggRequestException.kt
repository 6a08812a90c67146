package org.fenvoro.bgg

/** Thrown when a request to the BGG API can't be made as asked. */
class BggRequestException(message: String) : RuntimeException(message)
