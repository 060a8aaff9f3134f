package app.zalvevo

import ro.Module
import um.ErrorHandler

inline fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: ErrorHandler<Module, Unit>,
): Module {
    // The declaration block runs at once on the new module, before it is returned.
    val module = Module(createdAtStart)
    moduleDeclaration(module)
    return module
}
