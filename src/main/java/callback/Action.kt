package callback

/** A callback that takes nothing and gives back a T; chips and keys run it when tapped. */
typealias Action<T> = () -> T
