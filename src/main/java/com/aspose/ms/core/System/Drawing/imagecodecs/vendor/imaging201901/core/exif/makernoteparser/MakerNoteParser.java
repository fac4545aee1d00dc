/*
 * Tries each registered maker-note parser in registration order and returns the entries from the
 * first one that reports success, or null if none does. The list is passed inside a one-element
 * array so a parser could replace it, and the caller reads resultHolder[0] back after each call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class MakerNoteParser {
    /**
     * Order matters: IFDParser is first and reads from offset 0, so parsers that skip headers are
     * reached only when it fails.
     */
    private static List<IMakerNoteParser> parsers = new List<IMakerNoteParser>();
    static {
        parsers.addItem(new IFDParser());
        parsers.addItem(new FujifilmParser());
        parsers.addItem(new NikonParser());
        parsers.addItem(new OlympusParser());
        parsers.addItem(new PanasonicParser());
        parsers.addItem(new PentaxParser());
        parsers.addItem(new SonyParser());
    }

    public static TiffDataType[] parse(byte[] data, boolean isBigEndian) {
        List<TiffDataType> result = new List<TiffDataType>();
        Iterator iterator = parsers.iterator();
        try {
            while (iterator.hasNext()) {
                IMakerNoteParser parser = (IMakerNoteParser) iterator.next();
                List<TiffDataType>[] resultHolder = new List[] { result };
                boolean parsed = parser.parse(data, isBigEndian, resultHolder);
                result = resultHolder[0];
                if (parsed) {
                    // Stops at the first success, so later parsers are not called.
                    return result.toArray(new TiffDataType[0]);
                }
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, whether the loop returned or
            // threw.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Null, not an empty array, signals that no parser succeeded, so callers must check for
        // it.
        return null;
    }
}
