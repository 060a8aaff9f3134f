// Stand-in for kotlinx.collections.immutable's ImmutableCollection (that library is not in this build): a read-only
// collection marker.
package app.list

interface ReadOnlyCollection<out E> : Collection<E>
