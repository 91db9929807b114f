package app.channels

/** A list segment made by SegmentCreator: its index, the previous segment and the owner i it shares. */
class ChannelSegment(val index: Long, val prev: ChannelSegment?, val i: Any?, val pointers: Int)

/** Owner class named by SegmentCreator's function reference. */
object ChannelSegments
