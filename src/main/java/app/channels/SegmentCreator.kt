/*
 * Exposes ChannelSegments.createSegment as a shared two-argument function object, held in
 * SEGMENT_CREATOR, that builds the next ChannelSegment from an index and the previous segment.
 */
package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, ChannelSegment?, Any?> {
    /**
     * prev and its i must both be non-null, or a NullPointerException is thrown; the new segment
     * takes index, prev, prev.i and 0.
     */
    override fun invoke(index: Long, prev: ChannelSegment?): ChannelSegment? =
        ChannelSegment(index, prev, prev!!.i!!, 0)

    companion object {
        @JvmField
        val SEGMENT_CREATOR = SegmentCreator(
            2,
            ChannelSegments::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
