package unnamed

/** The app's data facade that screens and widgets take from Koin. */
interface Repository
