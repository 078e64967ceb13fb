package com.zalvoto.telnetec.di

import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.repository.TelnetecRepositoryImpl
import org.koin.dsl.module

/**
 * FerrataRepository, served by the TelnetecRepositoryImpl declared in commonsModule.
 */
val repositoryModule = module {
    factory<FerrataRepository> { get<TelnetecRepositoryImpl>() }
}
