package app.util

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

interface KotlinClassRef: DeclarationContainer {
    /**
     * As a member it wins over Kotlin's javaClass extension for callers.
     */
    val javaClass : Class<*>
}
