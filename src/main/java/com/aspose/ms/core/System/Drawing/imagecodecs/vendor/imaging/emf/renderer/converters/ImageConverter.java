/*
 * Turns an EMF+ image object into a library Image. A bitmap record holds either raw pixels, which
 * are copied byte for byte into a new locked Bitmap, or compressed data, which the Bitmap stream
 * constructor decodes. A metafile record is decoded from its byte buffer through a MemoryStream.
 * Any other image or bitmap data type throws IllegalArgumentException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCompressedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusMetafile;

public class ImageConverter
{
	public static Image convert(EmfPlusImage emfPlusImage)
	{
		if (emfPlusImage.getImageData() instanceof EmfPlusBitmap)
		{
			return convert((EmfPlusBitmap) emfPlusImage.getImageData());
		}
		else if (emfPlusImage.getImageData() instanceof EmfPlusMetafile)
		{
			return convert((EmfPlusMetafile) emfPlusImage.getImageData());
		}
		else
		{
			throw new IllegalArgumentException("Unknown type of EMF+ Image");
		}
	}

	private static Bitmap convert(EmfPlusBitmap emfPlusBitmap)
	{
		if (emfPlusBitmap.getBitmapData() instanceof EmfPlusBitmapData)
		{
			byte[] pixels = ((EmfPlusBitmapData) emfPlusBitmap.getBitmapData()).getPixelData();
			// The target bitmap takes the record's width, height and pixel format. The whole
			// bitmap area is then locked so its pixel buffer can be written.
			Bitmap bmp = new Bitmap(emfPlusBitmap.getWidth(), emfPlusBitmap.getHeight(), emfPlusBitmap.getPixelFormat());
			// 3 = read/write lock mode
			BitmapData bitmapData = bmp.lockBits(new Rectangle(0, 0, bmp.getWidth(), bmp.getHeight()), 3, bmp.getPixelFormat());
			// The locked buffer's backing byte array is written directly, so the copy takes effect
			// only through this lock.
			byte[] bitmapDstBytes =  (byte[]) bitmapData.getScan0().toPointer().getData();
			// At most the shorter of the two lengths is copied. For example, 100 record bytes into
			// a 120-byte buffer leave the last 20 bytes as created, and any extra record bytes are
			// dropped. The copy makes no per-row adjustment.
			System.arraycopy(pixels, 0, bitmapDstBytes, 0, Math.min(pixels.length, bitmapDstBytes.length));
			// The unlock comes after the copy, so the bitmap takes the written pixels before it is
			// returned.
			bmp.unlockBits(bitmapData);
			return bmp;
		}
		else if (emfPlusBitmap.getBitmapData() instanceof EmfPlusCompressedImage)
		{
			EmfPlusCompressedImage compressedImage = (EmfPlusCompressedImage) emfPlusBitmap.getBitmapData();
			// The compressed bytes are wrapped in a memory stream, and the Bitmap constructor
			// works out their format.
			return new Bitmap(new MemoryStream(compressedImage.getCompressedImageData().getBuffer()));
		}
		else
		{
			throw new IllegalArgumentException("Unknown type of EMF+ Bitmap");
		}
	}

	private static Metafile convert(EmfPlusMetafile emfPlusMetafile)
	{
		return new Metafile(new MemoryStream(emfPlusMetafile.getMetafileData().getBuffer()));
	}
}
