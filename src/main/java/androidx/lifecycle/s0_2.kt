package androidx.lifecycle

/** The view model p0_2 mode 0 creates. */
class s0_2 : ViewModel()
