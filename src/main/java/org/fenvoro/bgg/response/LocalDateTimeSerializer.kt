/*
 * Lets kotlinx.serialization carry a LocalDateTime as one plain string: serialize writes its
 * ISO-8601 toString form and deserialize parses that form back, so a value round-trips unchanged.
 */
package org.fenvoro.bgg.response

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [LocalDateTime] as its ISO-8601 string and reads it back. */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
  /**
   * The descriptor declares a STRING primitive, so JSON holds the value as a quoted string, not as
   * an object.
   */
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("org.fenvoro.bgg.response.LocalDateTime", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: LocalDateTime) {
    // Zero seconds are left out, e.g. 17:08:00 is written as "T17:08", which parse still reads.
    encoder.encodeString(value.toString())
  }

  /**
   * A malformed string throws DateTimeParseException.
   */
  override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())
}
