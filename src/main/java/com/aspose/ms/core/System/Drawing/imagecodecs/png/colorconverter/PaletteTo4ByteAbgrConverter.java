/*
 * Turns palette-indexed PNG rows into ARGB ints for the base convert loop, which writes them with
 * setRGB. Each index is looked up in the PLTE chunk. Alpha comes from the tRNS alpha table when
 * that chunk is present, and is 0xFF otherwise.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngChunkPLTE;

import java.awt.image.BufferedImage;

public class PaletteTo4ByteAbgrConverter extends PngAwtConverter{
    private  boolean isTransparencyPresent;
    private int[] alphaPalette;

    public PaletteTo4ByteAbgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);

        isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent)
            alphaPalette = reader.getMetadata().getTRNS().getPalletteAlpha();
    }

    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs)
    {
        // Packed rows hold several indices per byte, so they are unpacked first to get one index
        // per element.
        if(!row.samplesUnpacked)
            row = row.unpackToNewImageLine();

        boolean isByte = row.sampleType == ImageLine.SampleType.BYTE;

        PngChunkPLTE pal = reader.getMetadata().getPLTE();

        int[] rgb = new int[3];
        for (int ind = 0; ind < rgbs.length; ind++) {
            // Byte samples are masked to 0..255 so that indices above 127 are not read as
            // negative.
            int index = isByte ? row.scanlineb[ind] & 0xFF : row.scanline[ind];
            // An index beyond the palette size gives black instead of an out-of-range lookup.
            if (index >= pal.getNentries()){
                rgb[2] = 0;
                rgb[1] = 0;
                rgb[0] = 0;
            }
            else
                pal.getEntryRgb(index, rgb);

            rgbs[ind] = (rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]);
            if (isTransparencyPresent)
            {
                // tRNS may list fewer alphas than there are palette entries, and later indices are
                // opaque. For example, with 3 alphas, index 5 gets 0xFF.
                int alpha = index < alphaPalette.length ? alphaPalette[index] : 0xFF;
                rgbs[ind] = rgbs[ind] | (alpha << 24);
            }
            else
                rgbs[ind] = rgbs[ind] | (0xFF << 24);
        }
    }
}
