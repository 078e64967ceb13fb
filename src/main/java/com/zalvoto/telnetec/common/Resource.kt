package com.zalvoto.telnetec.common

/**
 * State of a load or send: Idle before it starts, Loading while it runs, then Success with its data
 * or Error with its message.
 */
sealed class Resource<out T> {
    class Idle<out T> : Resource<T>()
    class Loading<out T> : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val exception: String) : Resource<T>() {
        val message: String get() = exception
    }
}
