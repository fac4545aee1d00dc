package com.aspose.ms.helpers.streams;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Copies streams into memory.
 */
public final class StreamUtil
{
    private StreamUtil()
    {
    }

    /**
     * The rest of the input in a MemoryStream positioned at 0; null for a null input.
     */
    public static MemoryStream copyStream(InputStream input)
    {
        if (input == null)
        {
            return null;
        }
        MemoryStream result = new MemoryStream();
        byte[] buffer = new byte[65536];
        try
        {
            int read;
            while ((read = input.read(buffer)) > 0)
            {
                result.write(buffer, 0, read);
            }
        }
        catch (IOException ex)
        {
            throw new com.aspose.ms.System.IO.IOException(ex.getMessage(), ex);
        }
        result.setPosition(0);
        return result;
    }

    /**
     * The rest of the stream in a MemoryStream positioned at 0; null for a null stream.
     */
    public static MemoryStream copyStream(Stream input)
    {
        if (input == null)
        {
            return null;
        }
        MemoryStream result = new MemoryStream();
        byte[] buffer = new byte[65536];
        int read;
        while ((read = input.read(buffer, 0, buffer.length)) > 0)
        {
            result.write(buffer, 0, read);
        }
        result.setPosition(0);
        return result;
    }
}
