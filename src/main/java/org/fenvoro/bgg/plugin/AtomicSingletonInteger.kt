/*
 * Holds one shared atomic counter, starting at zero and created lazily on first use of instance.
 */
package org.fenvoro.bgg.plugin

import java.util.concurrent.atomic.AtomicInteger

import org.jetbrains.annotations.Contract
import org.jetbrains.annotations.VisibleForTesting

internal class AtomicSingletonInteger @Contract(pure = true) private constructor(initial: Int) :
    AtomicInteger(initial) {
  companion object {
    val instance by lazy { AtomicSingletonInteger(0) }
  }

  @VisibleForTesting fun reset() = set(0)

  /**
   * Narrowing keeps only the low eight bits, so a count of 300 reads as 44.
   */
  override fun toByte(): Byte = get().toByte()

  override fun toDouble() = super.toDouble()

  override fun toFloat() = super.toFloat()

  override fun toInt() = super.toInt()

  override fun toLong() = super.toLong()

  override fun toShort(): Short = get().toShort()
}
