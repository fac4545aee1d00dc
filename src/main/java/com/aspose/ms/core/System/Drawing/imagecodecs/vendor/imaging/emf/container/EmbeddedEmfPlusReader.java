package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment.EmfGDICommentRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusRecordsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile.EmfPlusContainer;

import java.util.List;

/**
 * The embedded EMF+ reader.
 */
public class EmbeddedEmfPlusReader {
    /**
     * Reads the specified GDI+ comment record.
     *
     * @param emfComment The GDI+ comment record.
     *
     * @return Returns the embedded EMF+ records, or null if the comment is not an EMF+ comment.
     */
    public static List<EmfPlusRecord> read(EmfGDICommentRecord emfComment) {
        // Comment data starts with a 4-byte identifier, followed by the EMF+ record stream.
        Stream stream = new MemoryStream(emfComment.getCommentData());
        BinaryReader reader = new BinaryReader(stream);

        int commentIdentifier = reader.readInt32();
        // Only comments starting with this identifier are parsed; all others return null, which
        // callers use to tell EMF+ comments from other comments.
        if (commentIdentifier == 0x2B464D45) {
            EmfPlusContainer metafile = new EmfPlusContainer();
            // The parser continues from the stream position just after the 4-byte identifier.
            EmfPlusRecordsReader parser = new EmfPlusRecordsReader(metafile, stream);
            parser.read(emfComment.getDataSize());
            return metafile.getRecords();
        } else {
            return null;
        }
    }
}
