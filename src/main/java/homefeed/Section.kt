package homefeed

/** A home feed section (title, items). */
typealias Section = home.HomeSection
