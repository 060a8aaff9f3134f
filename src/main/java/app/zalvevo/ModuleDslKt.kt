/*
 * Builds a Koin Module with the given createdAtStart flag, runs the declaration block against it,
 * then returns it.
 */
package app.zalvevo

import org.koin.core.module.Module
import kotlin.Function1 as ErrorHandler

inline fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: ErrorHandler<Module, Unit>,
): Module {
    val module = Module(createdAtStart)
    moduleDeclaration(module)
    return module
}
