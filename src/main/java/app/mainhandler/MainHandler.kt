package app.mainhandler

import android.os.Handler

/** Holds the main-thread handler that MainHandlerFactory creates. */
class MainHandler(val handler: Handler)
