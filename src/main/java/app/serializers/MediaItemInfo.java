package app.serializers;

/**
 * Subclasses supply title, artist, description and the explicit flag.
 */
public abstract class MediaItemInfo {

    public abstract String getTitle();

    public abstract String getArtist();

    public abstract boolean isExplicit();

    public abstract String getDescription();
}
