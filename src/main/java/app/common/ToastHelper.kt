package app.common

/** Callers name the message helper ToastHelper; it is [Toaster]. */
typealias ToastHelper = Toaster
