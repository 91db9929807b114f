package app.flow

/** A bit window: values below it in pendingLoops, then two 64-bit masks starting at offset. */
class BitSlots(val pendingLoops: Iterable<Int>?, val low: Long, val high: Long, val offset: Int)
