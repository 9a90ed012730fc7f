package com.ralterix.android.repository

import org.koin.core.module.Module

// Koin 3.1.6 (the version served) has no Module.includes (it came in 3.2): a module's included
// modules are recorded here, and withIncludes() gives the module followed by all it includes, for
// startKoin's modules(List).
private val includedModules = HashMap<Module, List<Module>>()

fun Module.includes(vararg modules: Module) {
    includedModules[this] = modules.toList()
}

fun Module.withIncludes(): List<Module> =
    listOf(this) + includedModules[this].orEmpty().flatMap { it.withIncludes() }
