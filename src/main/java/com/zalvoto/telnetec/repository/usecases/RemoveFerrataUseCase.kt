package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.common.SuspendUseCase
import com.zalvoto.telnetec.repository.FerrataRepository

class RemoveFerrataUseCase(
    private val repository: FerrataRepository
) : SuspendUseCase<String, Int> {

    /**
     * Deletes the bookmark with this id; returns the number of rows deleted.
     */
    override suspend fun invoke(params: String): Int = repository.deleteTelnetec(params)

    suspend fun execute(id: String): Int = invoke(id)
}
