// Stand-in for the MoEngage in-app SDK's widget BaseComponent (not served): the constructor callers pass.
package component

open class BaseComponent(val rootType: Any?, val style: Any) {
    override fun toString(): String = "BaseComponent{rootType=$rootType, style=$style}"
}
