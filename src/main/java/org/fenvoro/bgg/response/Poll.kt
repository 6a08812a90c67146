package org.fenvoro.bgg.response

/** A poll of a thing's users. */
interface Poll
