package com.aspose.ms.core.resources;

import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.helpers.streams.StreamUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the resources shipped with an assembly's code: resource {@code name} of assembly
 * {@code assembly} is the class path resource /com/aspose/ms/core/resources/assembly/name.
 */
public final class ResourcesLoader
{
    private ResourcesLoader()
    {
    }

    /**
     * The resource in a MemoryStream positioned at 0; a missing resource throws
     * FileNotFoundException.
     */
    public static Stream loadResource(String assembly, String name)
    {
        String path = "/com/aspose/ms/core/resources/" + assembly + "/" + name;
        InputStream in = ResourcesLoader.class.getResourceAsStream(path);
        if (in == null)
        {
            throw new FileNotFoundException("Resource not found: " + path);
        }
        try
        {
            return StreamUtil.copyStream(in);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (IOException ex)
            {
                // the copy is complete
            }
        }
    }
}
