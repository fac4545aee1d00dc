package internal;

/** The content of a form field's appearance stream (a form XObject), built by a field builder. */
final class FormStream
{
    private final byte[] bytes;

    FormStream(byte[] bytes)
    {
        this.bytes = bytes;
    }

    byte[] getBytes()
    {
        return bytes;
    }
}
