package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.io.IOException;

/**
 A base class for the WMF records. Provides basic functionality for the record reading, writing and rendering.
 */
public abstract class WmfRecord implements IMetafileRecord
{
    /**
     * Size of the common record header that getSize adds to every record: a four-byte size and a
     * two-byte function number.
     */
    public final static int WMF_METARECORD_SIZE = 6;

    /**
     * Record function numbers; getId returns one of these to pick the type written into the record
     * header.
     */
    public final static short WMF_REC_EOF = 0;
    public final static short WMF_REC_SAVEDC = 30;
    public final static short WMF_REC_REALIZEPALETTE = 53;
    public final static short WMF_REC_SETPALENTRIES = 55;
    public final static short WMF_REC_CREATEPALETTE = 247;
    public final static short WMF_REC_SETBKMODE = 258;
    public final static short WMF_REC_SETMAPMODE = 259;
    public final static short WMF_REC_SETROP2 = 260;
    public final static short WMF_REC_SETRELABS = 261;
    public final static short WMF_REC_SETPOLYFILLMODE = 262;
    public final static short WMF_REC_SETSTRETCHBLTMODE = 263;
    public final static short WMF_REC_SETTEXTCHAREXTRA = 264;
    public final static short WMF_REC_RESTOREDC = 295;
    public final static short WMF_REC_INVERTREGION = 298;
    public final static short WMF_REC_PAINTREGION = 299;
    public final static short WMF_REC_SELECTCLIPREGION = 300;
    public final static short WMF_REC_SELECTOBJECT = 301;
    public final static short WMF_REC_SETTEXTALIGN = 302;
    public final static short WMF_REC_RESIZEPALETTE = 313;
    public final static short WMF_REC_DIBCREATEPATTERNBRUSH = 322;
    public final static short WMF_REC_SETLAYOUT = 329;
    public final static short WMF_REC_DELETEOBJECT = 496;
    public final static short WMF_REC_CREATEPATTERNBRUSH = 505;
    public final static short WMF_REC_SETBKCOLOR = 513;
    public final static short WMF_REC_SETTEXTCOLOR = 521;
    public final static short WMF_REC_SETTEXTJUSTIFICATION = 522;
    public final static short WMF_REC_SETWINDOWORG = 523;
    public final static short WMF_REC_SETWINDOWEXT = 524;
    public final static short WMF_REC_SETVIEWPORTORG = 525;
    public final static short WMF_REC_SETVIEWPORTEXT = 526;
    public final static short WMF_REC_OFFSETWINDOWORG = 527;
    public final static short WMF_REC_OFFSETVIEWPORTORG = 529;
    public final static short WMF_REC_LINETO = 531;
    public final static short WMF_REC_MOVETO = 532;
    public final static short WMF_REC_OFFSETCLIPRGN = 544;
    public final static short WMF_REC_FILLREGION = 552;
    public final static short WMF_REC_SETMAPPERFLAGS = 561;
    public final static short WMF_REC_SELECTPALETTE = 564;
    public final static short WMF_REC_CREATEPENINDIRECT = 762;
    public final static short WMF_REC_CREATEFONTINDIRECT = 763;
    public final static short WMF_REC_CREATEBRUSHINDIRECT = 764;
    public final static short WMF_REC_POLYGON = 804;
    public final static short WMF_REC_POLYLINE = 805;
    public final static short WMF_REC_SCALEWINDOWEXT = 1040;
    public final static short WMF_REC_SCALEVIEWPORTEXT = 1042;
    public final static short WMF_REC_EXCLUDECLIPRECT = 1045;
    public final static short WMF_REC_INTERSECTCLIPRECT = 1046;
    public final static short WMF_REC_ELLIPSE = 1048;
    public final static short WMF_REC_FLOODFILL = 1049;
    public final static short WMF_REC_RECTANGLE = 1051;
    public final static short WMF_REC_SETPIXEL = 1055;
    public final static short WMF_REC_FRAMEREGION = 1065;
    public final static short WMF_REC_ANIMATEPALETTE = 1078;
    public final static short WMF_REC_TEXTOUT = 1313;
    public final static short WMF_REC_POLYPOLYGON = 1336;
    public final static short WMF_REC_EXTFLOODFILL = 1352;
    public final static short WMF_REC_ROUNDRECT = 1564;
    public final static short WMF_REC_PATBLT = 1565;
    public final static short WMF_REC_ESCAPE = 1574;
    public final static short WMF_REC_CREATEREGION = 1791;
    public final static short WMF_REC_ARC = 2071;
    public final static short WMF_REC_PIE = 2074;
    public final static short WMF_REC_CHORD = 2096;
    public final static short WMF_REC_BITBLT = 2338;
    public final static short WMF_REC_DIBBITBLT = 2368;
    public final static short WMF_REC_EXTTEXTOUT = 2610;
    public final static short WMF_REC_STRETCHBLT = 2851;
    public final static short WMF_REC_DIBSTRETCHBLT = 2881;
    public final static short WMF_REC_SETDIBTODEV = 3379;
    public final static short WMF_REC_STRETCHDIB = 3907;

    protected WmfRecord()
    {
    }

    /**
     * Initializes fields of the record from the byte data.
     *
     * @param data   Source byte array.
     * @param offset Starting offset to read from.
     * @param length Data length to read.
     */
    @Override
    public abstract void read(byte[] data, int offset, int length)
            throws MetafilesException, IOException;

    /**
     * Gets the identifier of the WMF record.
     */
    @Override
    public abstract int getId();

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public abstract int getInheritedSize();

    /**
     * Gets the full size of the object in bytes.
     */
    @Override
    public int getSize()
    {
        // Example: a point record gives 6 plus 4, which is 10 bytes.
        return WMF_METARECORD_SIZE + getInheritedSize();
    }

    /**
     * Writes the object data to the byte array.
     *
     * @param data   Destination byte array.
     * @param offset Offset in the array.
     * @return Offset of the end of the written data.
     */
    @Override
    public abstract int write(byte[] data, int offset);

    /**
     * Renders the metafile to the MetafilePlayer target.
     *
     * @param target      Target (see MetafilePlayer).
     * @param parent      Parent class.
     * @param recordIndex Record index.
     */
    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException
    {
    }


    /**
     * Replaces object indices to a new ones according to map array
     *
     * @param indexesMap Map array with new indexes values.
     */
    public void replaceObjectIndex(int[] indexesMap)
    {
    }

    /**
     * Maps index to new
     *
     * @param indexesMap Map array
     * @param index      Old index
     * @return New index
     */
    protected short mapIndex(int[] indexesMap, short index)
    {
        // Indices outside the map, including negative ones, are left as they are.
        if (index >= 0 && index < indexesMap.length)
        {
            // Map values are one-based, so an entry of 0 maps to -1.
            return (short) (indexesMap[index] - 1);
        }
        else
            return index;
    }
}
