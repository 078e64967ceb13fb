package app.telnetec.input

/**
 * The add-place form's name for [PlainTextWatcher]: copies the whole field text into the target
 * on each change, unparsed and untrimmed.
 */
typealias TextTextWatcher = PlainTextWatcher
