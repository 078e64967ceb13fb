package app.util

import app.reflect.DeclarationContainer

interface KotlinClassRef: DeclarationContainer {
    /**
     * As a member it wins over Kotlin's javaClass extension for callers.
     */
    val javaClass : Class<*>
}
