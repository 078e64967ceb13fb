package com.zalvoto.telnetec.common

/**
 * A use case run outside coroutines.
 */
interface UseCase<in P, out R> {
    operator fun invoke(params: P): R
}

/**
 * A use case run from a coroutine.
 */
interface SuspendUseCase<in P, out R> {
    suspend operator fun invoke(params: P): R
}
