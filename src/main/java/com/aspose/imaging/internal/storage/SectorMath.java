/*
 * Converts between sector ids and byte positions and pads writes to sector boundaries, using
 * 512-byte main sectors and 64-byte mini sectors.
 */
package com.aspose.imaging.internal.storage;

import com.aspose.ms.System.IO.BinaryWriter;

public class SectorMath {
    public static final int SECTOR_SIZE = 512;
    public static final int MINI_SECTOR_SIZE = 64;
    public static final int INT_SIZE = 4;
    public static final int ENTRIES_PER_SECTOR = SECTOR_SIZE / INT_SIZE;
    public static final int DIFAT_SLOTS_MASK = ENTRIES_PER_SECTOR - 1;

    /**
     * Main ids are shifted by one sector: id 3 gives (3 + 1) * 512 = 2048, while mini id 5 gives 5
     * * 64 = 320.
     */
    public static long sectorOffset(long secId, boolean main) {
        if (main) {
            return ((secId & 0xFFFFFFFFL) + 1) * SECTOR_SIZE;
        }

        return (secId & 0xFFFFFFFFL) * MINI_SECTOR_SIZE;
    }

    /**
     * Inverse of sectorOffset: 2048 maps back to 3, and a position inside a sector truncates to
     * that sector.
     */
    public static long sectorIndex(long secStart, boolean main) {
        if (main) {
            return (secStart / SECTOR_SIZE) - 1;
        }

        return secStart / MINI_SECTOR_SIZE;
    }

    /**
     * From position 1000 this writes six words to reach 1024; the position must be a multiple of 4
     * to land on a boundary.
     */
    public static void padToSector(BinaryWriter wr) {
        while (wr.getBaseStream().getPosition() % SECTOR_SIZE != 0) {
            wr.writeUInt32(0xFFFFFFFFL);
        }
    }
}
