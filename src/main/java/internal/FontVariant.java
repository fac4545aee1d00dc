package internal;

/** A font name and the path of its file in one layer of the font tables, chained. */
final class FontVariant
{
    String key;
    String path;
    FontVariant next;
}
