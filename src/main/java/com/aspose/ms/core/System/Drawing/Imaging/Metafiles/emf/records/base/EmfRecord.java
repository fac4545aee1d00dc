/*
 * Defines the common contract for EMF records: numeric record type codes, abstract parsing and
 * serialization of each record's parameter bytes, size reporting, and rendering through an
 * EmfPlayer. A record's total size is the fixed 8-byte header plus the parameter size the subclass
 * reports, and write advances the offset by that parameter size in the fixed-size subclasses.
 * Rendering calls the player's preparation hook before the subclass drawing step. Index remapping
 * is an optional override that maps object indexes through a table.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.io.IOException;

/**
 * The abstract class for EMF records.
 */
public abstract class EmfRecord implements IMetafileRecord {
    /**
     * Bytes of record header that getSize adds on top of each subclass's parameter size.
     */
    public final static int EMF_EMR_SIZE = 8;
    /**
     * Record type codes returned by getId; the list is not in numeric order, so check that a value
     * is not already taken before adding one.
     */
    public final static int EMF_REC_ABORTPATH = 68;
    public final static int EMF_REC_ANGLEARC = 41;
    public final static int EMF_REC_ARC = 45;
    public final static int EMF_REC_ARCTO = 55;
    public final static int EMF_REC_BEGINPATH = 59;
    public final static int EMF_REC_BITBLT = 76;
    public final static int EMF_REC_CHORD = 46;
    public final static int EMF_REC_CLOSEFIGURE = 61;
    public final static int EMF_REC_CREATEBRUSHINDIRECT = 39;
    public final static int EMF_REC_CREATEDIBPATTERNBRUSHPT = 94;
    public final static int EMF_REC_CREATEMONOBRUSH = 93;
    public final static int EMF_REC_CREATEPALETTE = 49;
    public final static int EMF_REC_CREATEPEN = 38;
    public final static int EMF_REC_DELETEOBJECT = 40;
    public final static int EMF_REC_ELLIPSE = 42;
    public final static int EMF_REC_ENDPATH = 60;
    public final static int EMF_REC_EOF = 14;
    public final static int EMF_REC_EXCLUDECLIPRECT = 29;
    public final static int EMF_REC_EXTCREATEFONTINDIRECTW = 82;
    public final static int EMF_REC_EXTCREATEPEN = 95;
    public final static int EMF_REC_EXTFLOODFILL = 53;
    public final static int EMF_REC_EXTSELECTCLIPRGN = 75;
    public final static int EMF_REC_EXTTEXTOUTA = 83;
    public final static int EMF_REC_EXTTEXTOUTW = 84;
    public final static int EMF_REC_FILLPATH = 62;
    public final static int EMF_REC_FILLRGN = 71;
    public final static int EMF_REC_FLATTENPATH = 65;
    public final static int EMF_REC_FRAMERGN = 72;
    public final static int EMF_REC_GDICOMMENT = 70;
    public final static int EMF_REC_HEADER = 1;
    public final static int EMF_REC_INTERSECTCLIPRECT = 30;
    public final static int EMF_REC_INVERTRGN = 73;
    public final static int EMF_REC_LINETO = 54;
    public final static int EMF_REC_MASKBLT = 78;
    public final static int EMF_REC_MODIFYWORLDTRANSFORM = 36;
    public final static int EMF_REC_MOVETOEX = 27;
    public final static int EMF_REC_OFFSETCLIPRGN = 26;
    public final static int EMF_REC_PAINTRGN = 74;
    public final static int EMF_REC_PIE = 47;
    public final static int EMF_REC_PLGBLT = 79;
    public final static int EMF_REC_POLYBEZIER = 2;
    public final static int EMF_REC_POLYBEZIER16 = 85;
    public final static int EMF_REC_POLYBEZIERTO = 5;
    public final static int EMF_REC_POLYBEZIERTO16 = 88;
    public final static int EMF_REC_POLYDRAW = 56;
    public final static int EMF_REC_POLYDRAW16 = 92;
    public final static int EMF_REC_POLYGON = 3;
    public final static int EMF_REC_POLYGON16 = 86;
    public final static int EMF_REC_POLYLINE = 4;
    public final static int EMF_REC_POLYLINE16 = 87;
    public final static int EMF_REC_POLYLINETO = 6;
    public final static int EMF_REC_POLYLINETO16 = 89;
    public final static int EMF_REC_POLYPOLYGON = 8;
    public final static int EMF_REC_POLYPOLYGON16 = 91;
    public final static int EMF_REC_POLYPOLYLINE = 7;
    public final static int EMF_REC_POLYPOLYLINE16 = 90;
    public final static int EMF_REC_POLYTEXTOUTA = 96;
    public final static int EMF_REC_POLYTEXTOUTW = 97;
    public final static int EMF_REC_REALIZEPALETTE = 52;
    public final static int EMF_REC_RECTANGLE = 43;
    public final static int EMF_REC_RESIZEPALETTE = 51;
    public final static int EMF_REC_RESTOREDC = 34;
    public final static int EMF_REC_ROUNDRECT = 44;
    public final static int EMF_REC_SAVEDC = 33;
    public final static int EMF_REC_SCALEVIEWPORTEXTEX = 31;
    public final static int EMF_REC_SCALEWINDOWEXTEX = 32;
    public final static int EMF_REC_SELECTCLIPPATH = 67;
    public final static int EMF_REC_SELECTOBJECT = 37;
    public final static int EMF_REC_SELECTPALETTE = 48;
    public final static int EMF_REC_SETARCDIRECTION = 57;
    public final static int EMF_REC_SETBKCOLOR = 25;
    public final static int EMF_REC_SETBKMODE = 18;
    public final static int EMF_REC_SETBRUSHORGEX = 13;
    public final static int EMF_REC_SETCOLORADJUSTMENT = 23;
    public final static int EMF_REC_SETDIBITSTODEVICE = 80;
    public final static int EMF_REC_SETMAPMODE = 17;
    public final static int EMF_REC_SETMAPPERFLAGS = 16;
    public final static int EMF_REC_SETMETARGN = 28;
    public final static int EMF_REC_SETMITERLIMIT = 58;
    public final static int EMF_REC_SETPALETTEENTRIES = 50;
    public final static int EMF_REC_SETPIXELV = 15;
    public final static int EMF_REC_SETPOLYFILLMODE = 19;
    public final static int EMF_REC_SETROP2 = 20;
    public final static int EMF_REC_SETSTRETCHBLTMODE = 21;
    public final static int EMF_REC_SETTEXTALIGN = 22;
    public final static int EMF_REC_SETTEXTCOLOR = 24;
    public final static int EMF_REC_SETVIEWPORTEXTEX = 11;
    public final static int EMF_REC_SETVIEWPORTORGEX = 12;
    public final static int EMF_REC_SETWINDOWEXTEX = 9;
    public final static int EMF_REC_SETWINDOWORGEX = 10;
    public final static int EMF_REC_SETWORLDTRANSFORM = 35;
    public final static int EMF_REC_STRETCHBLT = 77;
    public final static int EMF_REC_STRETCHDIBITS = 81;
    public final static int EMF_REC_STROKEANDFILLPATH = 63;
    public final static int EMF_REC_STROKEPATH = 64;
    public final static int EMF_REC_WIDENPATH = 66;
    public final static int EMF_REC_SETICMMODE = 98;
    public final static int EMF_REC_CREATECOLORSPACE = 99;
    public final static int EMF_REC_SETCOLORSPACE = 100;
    public final static int EMF_REC_DELETECOLORSPACE = 101;
    public final static int EMF_REC_GLSRECORD = 102;
    public final static int EMF_REC_GLSBOUNDEDRECORD = 103;
    public final static int EMF_REC_PIXELFORMAT = 104;
    /**
     * Codes 105 to 110, 117, 119 and 120 have reserved names only and carry no other meaning in
     * this class.
     */
    public final static int EMF_REC_RESERVED_105 = 105;
    public final static int EMF_REC_RESERVED_106 = 106;
    public final static int EMF_REC_RESERVED_107 = 107;
    public final static int EMF_REC_RESERVED_108 = 108;
    public final static int EMF_REC_RESERVED_109 = 109;
    public final static int EMF_REC_RESERVED_110 = 110;
    public final static int EMF_REC_COLORCORRECTPALETTE = 111;
    public final static int EMF_REC_SETICMPROFILEA = 112;
    public final static int EMF_REC_SETICMPROFILEW = 113;
    public final static int EMF_REC_ALPHABLEND = 114;
    public final static int EMF_REC_SETLAYOUT = 115;
    public final static int EMF_REC_TRANSPARENTBLT = 116;
    public final static int EMF_REC_RESERVED_117 = 117;
    public final static int EMF_REC_GRADIENTFILL = 118;
    public final static int EMF_REC_RESERVED_119 = 119;
    public final static int EMF_REC_RESERVED_120 = 120;
    public final static int EMF_REC_COLORMATCHTOTARGETW = 121;
    public final static int EMF_REC_CREATECOLORSPACEW = 122;

    /**
     * Implementations decode their parameters from data starting at offset; length gives the bytes
     * available, and fixed-size subclasses may ignore it.
     */
    public abstract void read(byte[] data, int offset, int length) throws MetafilesException, IOException;

    /**
     * Returns one of the type codes above, or, for a record kind not in the list, the code the
     * record was created with.
     */
    public abstract int getId();

    /**
     * Counts parameter bytes only, without the 8-byte header; a parameterless record returns 0.
     */
    public abstract int getInheritedSize();

    /**
     * Example: a record with a single point parameter reports 8 + 8 = 16 bytes, and one with a
     * rectangle reports 8 + 16 = 24.
     */
    public int getSize() {
        return EMF_EMR_SIZE + getInheritedSize();
    }

    /**
     * Writes only the parameter bytes at offset and returns the offset just after them, so
     * consecutive calls can be chained.
     */
    public abstract int write(byte[] data, int offset);

    /**
     * The cast throws ClassCastException if target is not an EmfPlayer; beforeEmfRecordRender runs
     * before doRender, so the hook fires for every record, even one whose doRender does nothing.
     */
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        EmfPlayer emfPlayer = (EmfPlayer) target;
        emfPlayer.beforeEmfRecordRender();
        doRender(emfPlayer, parent, recordIndex);
    }

    /**
     * Does nothing by default; subclasses override it to act on the player.
     */
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
    }

    /**
     * No-op by default; records that hold object indexes can override it, and mapIndex helps with
     * the lookup.
     */
    public void replaceObjectIndex(int[] indexesMap) {
    }

    /**
     * Indexes outside the table pass through unchanged. Example: with map {5, 7}, index 1 becomes
     * 7, while 2 and -1 are returned as they are.
     */
    protected int mapIndex(int[] indexesMap, int index) {
        if ((index >= 0) && (index < indexesMap.length)) {
            return indexesMap[index];
        } else {
            return index;
        }
    }
}
