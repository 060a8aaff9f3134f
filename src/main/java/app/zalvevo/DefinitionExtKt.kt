package app.zalvevo

import kotlin.reflect.KClass

import org.koin.core.definition.a_2
import org.koin.core.definition.c_2

fun c_2<*>.bindSecondaryTypes(classes: Array<KClass<*>>): c_2<*> {
    a().c().h(
        a().c().f() + classes
    )
    // One factory is built and registered for each class; an empty array adds none.
    classes.forEach { type ->
        val secondaryTypeInstanceFactory = a_2.a(
            type,
            a().c().d(),
            a().c().e(),
        )
        b().i(
            secondaryTypeInstanceFactory,
            a(),
        )
    }
    // Returns the receiver so calls can be chained.
    return this
}
