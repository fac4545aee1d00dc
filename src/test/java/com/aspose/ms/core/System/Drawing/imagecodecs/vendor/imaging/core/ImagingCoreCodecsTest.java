package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/**
 * Codecs and streams of the vendored imaging core, on small data made here.
 */
public class ImagingCoreCodecsTest {
    @Test
    public void saveToFileStartsAtTheContainerStart() throws Exception {
        MemoryStream stream = new MemoryStream(new byte[] {1, 2, 3, 4, 5});
        stream.setPosition(2);
        StreamContainer container = new StreamContainer(stream);
        Path file = Files.createTempFile("container", ".bin");
        try {
            container.save(file.toString());
            assertArrayEquals(new byte[] {3, 4, 5}, Files.readAllBytes(file));
        } finally {
            Files.delete(file);
        }
    }
}
