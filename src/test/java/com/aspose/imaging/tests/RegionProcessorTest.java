package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.internal.arrays.ArrayAllocationException;
import com.aspose.imaging.internal.codec2.Rectangle2;
import com.aspose.imaging.internal.codec2.RegionProcessor;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * codec2's region processor: GIF interlace pass order, and areas halved when a part cannot be allocated.
 */
public class RegionProcessorTest {
    @Test
    public void interlacedRowsComeInPassOrder() {
        List<String> rows = new ArrayList<>();
        // Rows 4 and 5 need pass 4, so passes 1-3 run over the whole height and pass 4 down to row 5.
        RegionProcessor.processRegion(new Rectangle2(3, 4, 2, 2), 10, 16, area -> {
            assertEquals(0, area.getLeft());
            assertEquals(10, area.getWidth());
            assertEquals(1, area.getHeight());
            rows.add(String.valueOf(area.getTop()));
        });
        assertEquals(List.of("0", "8", "4", "12", "2", "6", "10", "14", "1", "3", "5"), rows);
        assertThrows(RuntimeException.class, () -> RegionProcessor.processRegion(new Rectangle2(0, 10, 2, 7), 10, 16, area -> { }));
    }

    @Test
    public void areasThatCannotBeAllocatedAreHalved() {
        List<String> done = new ArrayList<>();
        RegionProcessor.processImage(new Rectangle2(0, 0, 4, 8), area -> {
            if (area.getHeight() > 2) {
                throw new ArrayAllocationException();
            }
            done.add(area.getTop() + "+" + area.getHeight());
        });
        assertEquals(List.of("0+2", "2+2", "4+2", "6+2"), done);
        // A single pixel that still fails gives up.
        assertThrows(ArrayAllocationException.class, () -> RegionProcessor.processImage(new Rectangle2(0, 0, 1, 1), area -> {
            throw new ArrayAllocationException();
        }));
    }
}
