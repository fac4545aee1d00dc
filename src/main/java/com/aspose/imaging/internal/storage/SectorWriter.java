/*
 * Reads and writes the sector-id tables of a sector-based file held in a DwgStream.
 * writeDifatSectors gathers the header's id slots and a chain of linked sectors into one buffer
 * for a DifatTable. writeFatSectors writes a consecutive run of ids into the header slots and puts
 * any that do not fit into linked sectors at the stream's current position, reporting their start
 * and count through difData.
 */
package com.aspose.imaging.internal.storage;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.imaging.internal.streams.DwgStream;
import com.aspose.imaging.internal.streams.MemoryStreamBuffer;
import com.aspose.ms.System.Text.Encoding;

public class SectorWriter {
    private SectorWriter() {
    }

    public static DifatTable writeDifatSectors(DwgStream stream, int minSectorId, long sector0, int sectorCnt) {
        MemoryStreamBuffer buff = new MemoryStreamBuffer();
        byte[] chunk = new byte[SectorMath.SECTOR_SIZE];

        // The header holds up to 109 FAT sector ids starting at offset 76.
        stream.setPosition(76L);
        // Example: minSectorId 50 reads 200 bytes; 109 or more reads 436 bytes, which fits in
        // chunk.
        int hdrLength = msMath.min(minSectorId, 109) * SectorMath.INT_SIZE;
        stream.read(chunk, 0, hdrLength);
        buff.write(chunk, 0, hdrLength);
        long difSectorId = sector0;

        for (int i = 0; i < sectorCnt; i++) {
            stream.setPosition(SectorMath.sectorOffset(difSectorId, true));
            stream.read(chunk, 0, SectorMath.SECTOR_SIZE);
            // Only the first 508 bytes, 127 ids, are table data.
            int offset = SectorMath.SECTOR_SIZE - SectorMath.INT_SIZE;
            buff.write(chunk, 0, offset);
            // The last four bytes link to the next DIFAT sector.
            int fatID1 = chunk[offset] & 0xFF;
            int fatID2 = (chunk[offset + 1] & 0xFF) << 8;
            int fatID3 = (chunk[offset + 2] & 0xFF) << 16;
            int fatID4 = (chunk[offset + 3] & 0xFF) << 24;
            // Little-endian decode; sectorOffset later masks the value to unsigned 32 bits.
            difSectorId = fatID1 | fatID2 | fatID3 | fatID4;
        }

        return new DifatTable(buff);
    }

    public static void writeFatSectors(DwgStream stream, long fatSectorStart, int fatSectorCount, DifatInfo difData) {
        long fatSectorID = fatSectorStart;
        BinaryWriter writer = new BinaryWriter(stream, Encoding.getDefault());
        long originalPos = stream.getPosition();
        stream.setPosition(76L);
        // The header slots span 76 to 512 (109 * 4 = 436 bytes); padToSector fills the unused ones
        // with 0xFFFFFFFF.
        int sectorsToWrite = msMath.min(fatSectorCount, 109);

        for (int i = 0; i < sectorsToWrite; i++) {
            writer.writeUInt32(fatSectorID & 0xFFFFFFFFL);
            fatSectorID++;
        }

        SectorMath.padToSector(writer);
        // Overflow sectors start where the caller left the stream; sectorIndex truncates, so
        // startSector is the sector containing that position.
        stream.setPosition(originalPos);
        fatSectorCount -= sectorsToWrite;

        if (fatSectorCount > 0) {
            difData.startSector = SectorMath.sectorIndex(stream.getPosition(), true);
            difData.sectorCount = 0;

            while (fatSectorCount > 0) {
                sectorsToWrite = msMath.min(fatSectorCount, 127);

                for (int i = 0; i < sectorsToWrite; i++) {
                    writer.writeUInt32(fatSectorID & 0xFFFFFFFFL);
                    fatSectorID++;
                }

                SectorMath.padToSector(writer);
                fatSectorCount -= sectorsToWrite;
                difData.sectorCount++;
                // Overwrite the last slot of the sector with the link to the next one.
                stream.setPosition(stream.getPosition() - SectorMath.INT_SIZE);

                if (fatSectorCount > 0) {
                    writer.writeUInt32(((SectorMath.sectorIndex(stream.getPosition(), true) & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL);
                } else {
                    writer.writeUInt32(4294967294L);
                }
            }
        } else {
            // With nothing beyond the header, 4294967294 is recorded as the start with a count of
            // zero.
            difData.startSector = 4294967294L;
            difData.sectorCount = 0;
        }
    }
}
