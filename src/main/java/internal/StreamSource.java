package internal;

import com.aspose.ms.System.d.h;
import com.aspose.ms.System.d.p;

/** A font file that can be opened for reading as often as needed. */
final class StreamSource
{
    private final h file;

    StreamSource(h file)
    {
        this.file = file;
    }

    /** A new read stream over the file. */
    p open()
    {
        return file.c();
    }
}
