/*
 * Declares a contract for types that expose a Koin container instance.
 */
package app.di.scope

import org.koin.core.Koin

interface KoinAware {
	val koin: Koin
}
