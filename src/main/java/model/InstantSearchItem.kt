package model

/** One instant-search entry as the find-more list shows and edits it. */
class InstantSearchItem(@JvmField val value: String)
