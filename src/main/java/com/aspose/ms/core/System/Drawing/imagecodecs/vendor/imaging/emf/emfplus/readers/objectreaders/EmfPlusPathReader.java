package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusPathPointFlags;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBasePointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsVersion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointTypeRle;
import com.aspose.ms.lang.Operators;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
public class EmfPlusPathReader
{
    public static EmfPlusPath read(BinaryReader reader)
    {
        EmfPlusPath obj = new EmfPlusPath();
        EmfPlusGraphicsVersion version = new EmfPlusGraphicsVersion();
        /*
         *   Value       Meaning
         *   0x00000800  This path contains points read as EmfPlusPointR values (32-bit integers).
         *   0x00004000  This path contains compressed (16-bit) points.
         *   0x00001000  This path contains compressed (RLE) flags in which each byte that usually defines a point type in a PathPointsTypes array is compressed into a run-length encoded (RLE) format.
         *   Otherwise the path contains float points.
         */
        version.parse(reader.readInt32());
        obj.setVersion(version);
        obj.setPathPointCount(reader.readInt32());

        short flags = reader.readInt16();
        obj.setPathPointFlags(flags);

        obj.setReserved(reader.readInt16());

        if ((flags & ~0x5800) > 0)
        {
            Debug.print(StringExtensions.concat(new String[]{"Damage EmfPlusPath flags = ",
                    com.aspose.ms.System.Enum.getName(EmfPlusPathPointFlags.class, flags)}));
        }

        Array points = null;

        if ((flags & 0x0800) > 0)
        {
            points = Array.boxing(EmfPlusPointRReader.readArray(obj.getPathPointCount(), reader));
        }
        else if ((flags & 0x4000) > 0)
        {
            points = Array.boxing(EmfPlusPointReader.readArray(obj.getPathPointCount(), reader));
        }
        else
        {
            points = Array.boxing(EmfPlusPointFReader.readArray(obj.getPathPointCount(), reader));
        }

        obj.setPathPoints(points);

        EmfPlusBasePointType[] pointTypes;
        if ((flags & 0x1000) > 0)
        {
            // RLE Flags: 16-bit entries, each a point type and the count of points in its run
            // (bits 8-13), until the runs cover all points
            pointTypes = new EmfPlusPathPointTypeRle[obj.getPathPointCount()];
            int i = 0;
            for (int covered = 0; covered < obj.getPathPointCount(); i++)
            {
                EmfPlusPathPointTypeRle point = new EmfPlusPathPointTypeRle();
                point.setData(reader.readUInt16());
                covered += (point.getData() >> 8) & 0x3F;
                pointTypes[i] = point;
            }
            pointTypes = java.util.Arrays.copyOf(pointTypes, i);
        }
        else
        {
            pointTypes = new EmfPlusPathPointType[obj.getPathPointCount()];
            for (int i = 0; i < pointTypes.length; i++)
            {
                EmfPlusPathPointType point = new EmfPlusPathPointType();
                point.setData(Operators.castToInt32(reader.readByte(), 6));
                pointTypes[i] = point;
            }
        }
        obj.setPathPointTypes(pointTypes);

        // Do some padding;
        int bytes = (4 - (int)reader.getBaseStream().getPosition()) & (4 - 1);
        if (bytes > 0)
        {
            obj.setAlignmentPadding(reader.readBytes(bytes));
        }

        return obj;
    }
}
