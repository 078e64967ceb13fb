/*
 * Wraps a Java Class as a KotlinClassRef whose equality and hash follow that class alone; members
 * throws instead of listing anything.
 */
package app.util

class ClassReference(val jClass: Class<*>) : KotlinClassRef {
    override val javaClass get() = jClass

    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
