package internal;

import java.nio.charset.Charset;

/** Text to bytes in a named character set (the annotation writer's windows-1252 strings). */
final class StringCodec
{
    private StringCodec()
    {
    }

    static byte[] getBytes(String text, String charsetName)
    {
        return text.getBytes(Charset.forName(charsetName));
    }
}
