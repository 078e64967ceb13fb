/*
 * Adds a Koin Scope to KoinAware, so implementers expose both container and scope.
 */
package app.di.scope

import org.koin.core.scope.Scope

interface ScopeAware : KoinAware {
	val scope: Scope
}
