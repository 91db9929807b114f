package app.flow

// Yields the values below the bit window first, then the set bits of both 64-bit masks relative to offset.
fun BitSlots.emitIndices(): suspend SequenceScope<Int>.() -> Unit = {
    val pendingLoops = pendingLoops
    if (pendingLoops != null)
        for (i in pendingLoops)
            yield(i)
    val lowBits = low
    if (lowBits != 0L)
        for (bit in 0..63) {
            // A set bit i in low yields offset + i. For example, low = 0b101 with offset 10 yields
            // 10 and 12.
            if ((lowBits and (1L shl bit)) != 0L) yield(offset + bit)
        }
    val highBits = high
    if (highBits != 0L)
        for (bit in 0..63) {
            // Bits of high sit 64 above those of low, so bit 0 of high with offset 10 yields 74.
            if ((highBits and (1L shl bit)) != 0L) yield(64 + bit + offset)
        }
}
