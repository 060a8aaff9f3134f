/*
 * Suppressing visibility errors gives bindSecondaryTypes access to Koin internals. It appends
 * extra types to a definition's secondary types and maps each one to the same factory in the
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalvevo

import kotlin.reflect.KClass

import org.koin.core.definition.indexKey
import org.koin.core.definition.KoinDefinition

fun KoinDefinition<*>.bindSecondaryTypes(classes: Array<KClass<*>>): KoinDefinition<*> {
    factory.beanDefinition.secondaryTypes = (
        factory.beanDefinition.secondaryTypes + classes
    )
    // Each key joins the type with the definition's qualifier and scope qualifier, so resolving it
    // finds that factory.
    classes.forEach { type ->
        val secondaryTypeInstanceFactory = indexKey(
            type,
            factory.beanDefinition.qualifier,
            factory.beanDefinition.scopeQualifier,
        )
        module.saveMapping(
            secondaryTypeInstanceFactory,
            factory,
        )
    }
    return this
}
