package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusBrushType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBaseBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBrush object.
 */
public class EmfPlusBrushReader {
    private final int objectSize; // Contains size of the object.

    /**
     * Instantiates the reader.
     *
     * @param objectSize Size of the object.
     */
    public EmfPlusBrushReader(int objectSize) {
        this.objectSize = objectSize;
    }

    /**
     * Reads the EmfPlusBrush object.
     *
     * @param reader The reader.
     * @return EmfPlusBrush object.
     */
    public final EmfPlusBrush read(BinaryReader reader) {
        int dataSize;
        EmfPlusBrush obj = new EmfPlusBrush();
        obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
        obj.setType(reader.readInt32());

        // The version and type fields take 8 bytes.
        dataSize = objectSize - 8;

        EmfPlusBaseBrushData brushData;

        switch (obj.getType()) {
            case 0: // solid color
                brushData = EmfPlusSolidBrushDataReader.read(reader);
                break;
            case 1: // hatch fill
                brushData = EmfPlusHatchBrushDataReader.read(reader);
                break;
            case 2: // texture fill
                brushData = new EmfPlusTextureBrushDataReader(dataSize).read(reader);
                break;
            case 3: // path gradient
                brushData = EmfPlusPathGradientBrushDataReader.read(reader);
                break;
            case 4: // linear gradient
                brushData = EmfPlusLinearGradientBrushDataReader.read(reader);
                break;
            default:
                throw new EmfException(StringExtensions.concat(new String[]{"Unknown brush type: ",
                        com.aspose.ms.System.Enum.getName(EmfPlusBrushType.class, obj.getType())}));
        }

        obj.setBrushData(brushData);
        return obj;
    }
}
