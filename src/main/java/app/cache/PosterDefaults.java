package app.cache;

/**
 * Created as RetryingPoster is loaded; it holds nothing.
 */
final class PosterDefaults {
}
