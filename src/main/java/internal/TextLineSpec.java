package internal;

/** A leader line as the text layout adds it to a text's collection. */
final class TextLineSpec extends LeaderLine
{
}
