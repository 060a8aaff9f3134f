/*
 * Decides whether a Java member declared in an interface has the signature of equals(Object),
 * hashCode() or toString(). The public extension rejects non-interface owners and non-methods,
 * then isObjectMethodOverride dispatches on the name and checks the parameter shape. For equals,
 * hasObjectEqualsParam checks the single parameter's class name.
 */
package app.inspect

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as ClassElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as ClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember as Member
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as Method

private fun hasObjectEqualsParam(descriptor: Method): Boolean {
    val param = descriptor.valueParameters.singleOrNull() ?: return false
    val classType = param.type as? ClassifierType ?: return false
    // A classifier that is not a class, such as a type parameter, gives false here.
    val fqName = (classType.classifier as? ClassElement)?.fqName ?: return false
    return fqName.asString() == "java.lang.Object"
}

private fun isObjectMethodOverride(descriptor: Method): Boolean {
    return when (descriptor.name.asString()) {
        "equals" -> hasObjectEqualsParam(descriptor)
        "hashCode", "toString" -> descriptor.valueParameters.isEmpty()
        else -> false
    }
}

// True for equals(Object), hashCode() and toString() declared in an interface.
fun Member.isObjectMethodOverrideCandidate(): Boolean {
    if (!this.containingClass.isInterface) return false
    val descriptor = this as? Method ?: return false
    return isObjectMethodOverride(descriptor)
}
