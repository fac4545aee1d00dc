/*
 * Parses the leading fields of a pixel format descriptor from record bytes and, on playback, maps
 * its pixel type to a pixel format on the parent image. read fills only nSize, nVersion, dwFlags
 * and iPixelType, in that order, from little-endian data. write copies no bytes and only advances
 * the offset past the fixed 40-byte body that getInheritedSize reports.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.PixelFormatDescriptor;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

public class EmfPixelFormatRecord extends EmfRecord {
    private PixelFormatDescriptor pfd = new PixelFormatDescriptor();

    @Override
    public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
        pfd.nSize = LittleEndian.getWORD(data, offset);
        offset += 2;
        pfd.nVersion = LittleEndian.getWORD(data, offset);
        offset += 2;
        pfd.dwFlags = LittleEndian.getDWORD(data, offset);
        offset += 4;
        pfd.iPixelType = LittleEndian.getUBYTE(data, offset);
        // Byte layout as read: 0 size (2 bytes), 2 version (2), 4 flags (4), 8 pixel type (1); the
        // rest of the descriptor is not parsed.
        offset += 1;
    }

    @Override
    public int getId() {
        return 104;
    }

    @Override
    public int getInheritedSize() {
        return 40;
    }

    @Override
    public int write(byte []data, int offset) {
        return offset + getInheritedSize();
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Any pixel type other than these two leaves the parent's pixel format unchanged.
        if(((pfd.iPixelType) == PixelFormatDescriptor.PFD_TYPE_COLORINDEX)) {
            // Format8bppIndexed
            parent.setPixelFormat(198659);
        }
        else if(((pfd.iPixelType) == PixelFormatDescriptor.PFD_TYPE_RGBA)) {
            // Format32bppArgb
            parent.setPixelFormat(2498570);
        }
    }
}
