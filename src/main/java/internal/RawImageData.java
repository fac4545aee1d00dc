package internal;

/** Image samples given as bytes (an image made in memory): the bytes, how many count, and where they came from. */
final class RawImageData
{
    byte[] data;
    int length;
    String source;
}
