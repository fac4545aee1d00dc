/*
 * Loads a compound file's FAT into its inherited entry stream and writes it back. write reads the
 * FAT's sector numbers through the DIFAT chain and appends each sector's 128 entries. flushBlocks
 * then writes those entries at the stream's current position, appends marks for the FAT's own
 * sectors and any DIFAT sectors, and records the FAT sector count in the header. Sectors are taken
 * as 512 bytes throughout.
 */
package com.aspose.slides.util.storage;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.util.CommonHelper;

public class StreamWriter extends SectorStream
{
    public StreamWriter(Stream writer, FileHeader header)
    {
        source = writer;
        this.header = header;
    }

    public void write()
    {
        SectorStream fat = SectorIo.readChain(source, header.fatSectors, header.firstDifatSector, header.difatSectorCount);
        byte[] buffer = new byte[512];
        BinaryReader streamReader = new BinaryReader(new MemoryStream(buffer), Encoding.getUnicode());
        for (long i = 0; (i & 0xffffffffL) < header.fatSectors; i++)
        {
            // fat holds the FAT's sector numbers, so entry i gives the place of the i-th FAT
            // sector.
            source.seek(TwoValueEnum.getSectorOffset(fat.getEntry(i), true));

            source.read(buffer, 0, 512);
            // Rewinding lets the same reader decode the buffer that was just refilled.
            streamReader.getBaseStream().seek(0);
            for (int j = 0; j < 512 / 4; j++)
            {
                addEntry(streamReader.readUInt32());
            }
        }
    }

    public void flushBlocks()
    {
        MemoryStream chained = super.toByteStream();
        BinaryWriter output = new BinaryWriter(source, Encoding.getUnicode());
        // The FAT starts at the current position, so its first sector number is taken before
        // anything is written.
        long firstFatSector = TwoValueEnum.getSectorIndex(source.getPosition(), true);
        int prevSectorCount = super.getCount();
        int prevSectorsNeeded;
        // The FAT must also describe its own sectors: 1000 entries need ceil((1000 + 8) / 128) = 8
        // sectors.
        prevSectorsNeeded = CommonHelper.ceilDiv(prevSectorCount + CommonHelper.ceilDiv(prevSectorCount, 128), 128);

        source.write(chained.getBuffer(), 0, (int) chained.getLength());

        // mark the sectors taken by the FAT itself
        for (int i = 0; i < prevSectorsNeeded; i++)
        {
            output.writeUInt32(0xfffffffdL);
        }

        int prevSectors;
        prevSectors = CommonHelper.ceilDiv(prevSectorCount + prevSectorsNeeded, 128);
        if (prevSectors > 109)
        {
            // the header cannot list all FAT sectors, so DIFAT sectors are needed
            int difatSectors;
            // Beyond the 109 header slots, each DIFAT sector lists 127 FAT sectors, so 120 FAT
            // sectors need one.
            difatSectors = CommonHelper.ceilDiv(prevSectors - 109, 127);

            for (int i = 0; i < difatSectors; i++)
            {
                output.writeUInt32(0xfffffffcL);
            }

            // The DIFAT marks take FAT entries too, so the sector count is worked out again with
            // them included.
            prevSectors = CommonHelper.ceilDiv(prevSectorCount + prevSectorsNeeded + difatSectors, 128);
        }

        // padSector fills the last FAT sector with 0xFF bytes before writeChain records where the
        // FAT sectors lie.
        header.fatSectors = prevSectors;
        TwoValueEnum.padSector(output);
        SectorIo.writeChain(source, firstFatSector, prevSectors, header);
    }

    private final Stream source;
    private final FileHeader header;
}
