package app.common

/** Callers name the dialog helper Dialogs; it is [DialogUtils]. */
typealias Dialogs = DialogUtils
