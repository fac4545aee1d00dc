/*
 * Reads and writes the DIFAT chain that lists FAT sector numbers. readChain copies the entries
 * kept in the header, then follows DIFAT sectors through their trailing links and concatenates
 * their entries, without the links, into a memory stream returned as a SectorStream. writeChain
 * writes consecutive sector numbers from firstSector into the header and, beyond 109, into DIFAT
 * sectors written at the writer's current position, and records their start and count in the
 * FileHeader.
 */
package com.aspose.slides.util.storage;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;

import java.util.HashSet;
import java.util.Set;

public class SectorIo
{
    private SectorIo()
    {
    }

    public static SectorStream readChain(Stream reader, int headerCount, long firstSector, int sectorCount)
    {
        MemoryStream output = new MemoryStream();
        byte[] sector = new byte[512];
        long current;

        // the header keeps up to 109 DIFAT entries starting at offset 76
        reader.seek(76);
        // A negative count reads nothing, and a count of 200 reads 109 * 4 = 436 bytes.
        int headerCapacity = Math.max(0, msMath.min(headerCount, 109)) * 4;
        reader.read(sector, 0, headerCapacity);
        output.write(sector, 0, headerCapacity);

        // only as many DIFAT sectors as are needed to list the remaining FAT sectors
        int neededSectors = headerCount > 109 ? (headerCount - 109 - 1) / 127 + 1 : 0;
        int chainLength = msMath.min(sectorCount, neededSectors);
        Set<Long> visited = new HashSet<Long>();

        current = firstSector;
        for (int i = 0; i < chainLength; i++)
        {
            long index = current & 0xffffffffL;
            // Values from 0xfffffffa up are markers, not sectors, and a repeated index would loop,
            // so either ends the walk early.
            if (index >= 0xfffffffaL || !visited.add(index))
            {
                break;
            }
            reader.seek(TwoValueEnum.getSectorOffset(current, true));
            reader.read(sector, 0, 512);
            output.write(sector, 0, 512 - 4);
            // the last four bytes of a DIFAT sector link to the next one
            int offset = 512 - 4;
            // The link is little-endian; the int result is sign-extended into current, which the
            // mask at the loop top undoes.
            current = (sector[offset] & 0xff) | ((sector[offset + 1] & 0xff) << 8) | ((sector[offset + 2] & 0xff) << 16) | ((sector[offset + 3] & 0xff) << 24);

        }

        return new SectorStream(output);
    }

    public static void writeChain(Stream writer, long firstSector, int sectorCount, FileHeader header)
    {
        long sector = firstSector;

        BinaryWriter bw = new BinaryWriter(writer, Encoding.getUnicode());
        // The header entries are written at offset 76 and the position is then restored, so DIFAT
        // sectors follow whatever the writer last wrote.
        long saved = writer.getPosition();
        writer.seek(76);
        int inHeader = msMath.min(sectorCount, 109);
        for (int i = 0; i < inHeader; i++)
        {
            bw.writeUInt32(sector & 0xffffffffL);
            ++sector;
        }
        TwoValueEnum.padSector(bw);

        writer.seek(saved);

        int left = sectorCount - inHeader;
        if (left > 0)
        {
            header.firstDifatSector = TwoValueEnum.getSectorIndex(writer.getPosition(), true);
            header.difatSectorCount = 0;

            // the rest goes to DIFAT sectors of 127 entries plus a link to the next sector
            while (left > 0)
            {
                int inChunk = msMath.min(left, 127);
                for (int i = 0; i < inChunk; i++)
                {
                    bw.writeUInt32(sector & 0xffffffffL);
                    ++sector;
                }
                TwoValueEnum.padSector(bw);
                left -= inChunk;
                ++header.difatSectorCount;

                // Steps back over the last four bytes just written so the link to the next DIFAT
                // sector replaces them.
                writer.seek(writer.getPosition() - 4);
                if (left > 0)
                {
                    // The next DIFAT sector is written right after this one, so its index is the
                    // current sector plus one.
                    bw.writeUInt32((TwoValueEnum.getSectorIndex(writer.getPosition(), true) & 0xffffffffL) + 1 & 0xffffffffL);
                }
                else
                {
                    bw.writeUInt32(0xfffffffeL);
                }
            }
        }
        else
        {
            // With 109 or fewer FAT sectors no DIFAT sector is written and the chain start is the
            // 0xfffffffe marker.
            header.firstDifatSector = 0xfffffffeL;
            header.difatSectorCount = 0;
        }
    }
}
