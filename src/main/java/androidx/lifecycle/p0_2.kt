package androidx.lifecycle

import android.view.View
import com.calculator.hidevideo.hidephoto.R

class p0_2(@JvmField val d: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    // 0 creates an s0_2, 1 returns the parent view, any other value returns the view's lifecycle owner tag.
    override fun invoke(o: Any?): Any? {
        return when (d) {
            0 -> s0_2()
            1 -> {
                val view = o as View
                view.parent as? View
            }
            else -> {
                val view = o as View
                view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
        }
    }

    companion object {
        @JvmField
        val f: p0_2 = p0_2(0)
    }
}
