package androidx.lifecycle

import android.view.View
import com.calculator.hidevideo.hidephoto.R

class LifecycleLambda(@JvmField val mode: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    // 0 creates a SavedStateHandlesViewModel, 1 returns the parent view, any other value returns the view's lifecycle owner tag.
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> SavedStateHandlesViewModel()
            1 -> {
                val view = o as View
                // The root view's parent is not a View, so the walk up ends there with null.
                view.parent as? View
            }
            else -> {
                val view = o as View
                // Null when the tag is unset or holds something that is not a LifecycleOwner.
                view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
        }
    }

    companion object {
        @JvmField
        val savedStateHandlesInitializer: LifecycleLambda = LifecycleLambda(0)
    }
}
