package com.zalvoto.telnetec.ui.settings.sections.addplace

// Mode tells us whether we are adding a new place or editing an existing one.
enum class AddPlaceMode {
    /**
     * Ordinals follow declaration order: NEW is 0 and EDIT is 1.
     */
    NEW,
    EDIT
}
