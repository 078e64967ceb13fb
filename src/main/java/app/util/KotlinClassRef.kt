/*
 * A Kotlin declaration container that also exposes its backing Java class.
 */
package app.util

import kotlin.reflect.KDeclarationContainer

interface KotlinClassRef: KDeclarationContainer {
    val javaClass : Class<*>
}
