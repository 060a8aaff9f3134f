/*
 * A read-only list that can hand out slices. SubList is a view that reads through to its source by
 * offset and does not copy elements.
 */
package app.list

import kotlinx.collections.immutable.ImmutableCollection as ReadOnlyCollection
import y.ListIndexChecks

interface SliceableList<E> : List<E>, ReadOnlyCollection<E> {
    private class SubList<E>(
        private val source: SliceableList<out E>,
        private val offset: Int,
        private val endIndex: Int,
    ) : AbstractList<E>(), SliceableList<E> {

        init {
            ListIndexChecks.checkRangeIndexes(offset, endIndex, source.size)
        }

        /**
         * The size is fixed at construction, so offset 2 with endIndex 5 gives size 3.
         */
        override val size: Int = endIndex - offset

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, size)
            return source[offset + index]
        }

        /**
         * A slice of a slice points at the original source with the offsets added together, so
         * lookups never pass through a chain of views. For example, offset 2 with subList(1, 3)
         * gives offset 3 and endIndex 5.
         */
        override fun subList(fromIndex: Int, toIndex: Int): SliceableList<E> {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            return SubList(
                source = source,
                offset = offset + fromIndex,
                endIndex = offset + toIndex,
            )
        }
    }
}
