/*
 * Serializes and deserializes any Poll by delegating to one kotlinx SealedClassSerializer over
 * three poll subclasses, which records and reads the concrete subclass so each is handled by its
 * own generated serializer.
 */
package org.fenvoro.bgg.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PollSerializer : KSerializer<Poll> {
  /**
   * Subclasses and serializers are paired by position, so both arrays must stay the same length
   * and order.
   */
  private val serializer =
      SealedClassSerializer(
          "Poll",
          Poll::class,
          arrayOf(LanguageDependencePoll::class, PlayerAgePoll::class, NumberOfPlayersPoll::class),
          arrayOf(
              LanguageDependencePoll.serializer(),
              PlayerAgePoll.serializer(),
              NumberOfPlayersPoll.serializer()))

  override val descriptor: SerialDescriptor = serializer.descriptor

  override fun serialize(encoder: Encoder, value: Poll) {
    serializer.serialize(encoder, value)
  }

  override fun deserialize(decoder: Decoder): Poll = serializer.deserialize(decoder)
}
