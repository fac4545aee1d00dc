package internal;

/** The decode parameters of an image's data (a CCITT image: 1 bits are black). */
final class DecodeParams
{
    boolean blackIs1;
}
