package icons

/** The icons the quick-reply sheet draws; iconvectors.vectors gives each one's image. */
enum class PopaketIcons {
    XCircle,
    Pencil,
    Delete,
}
