package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferUShort;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Contains bitmap data.
 */
public final class BitmapData {

	static final boolean useOwnBmpReaderOnly = false;
	
	
	static final int BMP_FILEHEADERSIZE = 14;

	static final int LCS_WINDOWS_COLOR_SPACE = 0x206E6957;

	static final int LCS_sRGB = 0x42475273;
 
	/*
	 * Different values of the member 'compression'
	 */
	static final int BI_RGB = 0x00000000;
	static final int BI_RLE8 = 0x00000001; // WMF
	static final int BI_RLE4 = 0x00000002; // WMF
	static final int BI_BITFIELDS = 0x00000003;
	static final int BI_JPEG = 0x00000004;
	static final int BI_PNG = 0x00000005;

	private BufferedImage image;	
	byte[] binaryData;
	int dataLength;


	public BitmapData() {
	}
	

	public BitmapData(byte[] bmpData) {
		binaryData = bmpData;
	}
		
	
	/**
	 * Reads data of BMP, PNG or JPEG to this object.
	 * @param data Input data.
	 * @param outCompression Compression output parameter.
	 * @throws MetafilesException Reading error.
	 */
	public BitmapData(byte[] data, int[] outCompression) throws MetafilesException {
		ImageInputStream stream = null;
		try {
			stream = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
			Iterator readerIt = ImageIO.getImageReaders(stream);
			boolean isBitmap = false;
			if (readerIt.hasNext()) {
				ImageReader reader = (ImageReader)readerIt.next();				
				String formatName = reader.getFormatName();
				reader.setInput(stream);
				try {
					image = reader.read(0);
				} finally {
					reader.dispose();
				}
				
				if (formatName.equalsIgnoreCase("BMP")) {
					isBitmap = true;
					binaryData = data;
					dataLength = binaryData.length - BMP_FILEHEADERSIZE;
				}
				else if (formatName.equalsIgnoreCase("PNG") || 
						 formatName.equalsIgnoreCase("JPEG") || formatName.equalsIgnoreCase("JPG")) {
					int compression = (formatName.equalsIgnoreCase("JPEG") || formatName.equalsIgnoreCase("JPG"))? BI_JPEG : BI_PNG;
					if (outCompression != null)
						outCompression[0] = compression;
					final int bitsOffset = 54;
					binaryData = new byte[bitsOffset + data.length];
					fillBitmapFileHeader(bitsOffset);
					fillBitmapInfoHeader(40, 0, compression, data.length, 0, 0);
					for (int i = 0, j = bitsOffset; i < data.length; i++, j++)
						binaryData[j] = data[i]; 					
					dataLength = binaryData.length - BMP_FILEHEADERSIZE;
				}
			}
			else {
				int[] bmpCompression = new int[1];
				image = fallbackReadBitmap(data, bmpCompression);
				isBitmap = image != null && bmpCompression[0] != BI_JPEG && bmpCompression[0] != BI_PNG;
				binaryData = data;
				dataLength = binaryData.length - BMP_FILEHEADERSIZE;
			}			
		} catch (IOException ex) {
			throw new MetafilesException("Can't read image");
		} finally {
			if (stream != null)
				try { stream.close(); } catch (IOException ex) { }
		}
	}
	
	
	/**
	 * Constructs instance by image.
	 * @param image	Image to convert into bitmap data.
	 * @param allowJpegAndPng Allows to use jpeg or png compression. 
	 * @param outCompression Compression output parameter.
	 * @throws MetafilesException
	 */
	public BitmapData(BufferedImage image, boolean allowJpegAndPng, int[] outCompression) throws MetafilesException {
		this.image = image;

		ColorModel cm = image.getColorModel();
		
		int bitsOffset = 0;
		int compression = BI_RGB;
		int bitsPerPixel = 0;
		int bitsSize = 0;
				
		if (cm.hasAlpha()) {			
			if (cm instanceof IndexColorModel && ((IndexColorModel)cm).getPixelSize() <= 8) {
				IndexColorModel icm = (IndexColorModel)cm;
				
				bitsPerPixel = icm.getPixelSize();
				if (bitsPerPixel > 2)			// Rounds up to 4 or 8 bits per pixel
					bitsPerPixel = (bitsPerPixel <= 4)? 4 : 8;

				int paletteSize = 1 << bitsPerPixel;
				int lineSize = ((image.getWidth() * bitsPerPixel + 31) / 32) * 4;
				bitsSize = lineSize * image.getHeight();
				
				int bitsOffet = BMP_FILEHEADERSIZE + 40 + paletteSize * 4;
				binaryData = new byte[bitsOffet + bitsSize];
				fillBitmapFileHeader(bitsOffet);

				fillBitmapInfoHeader(40, bitsPerPixel, compression, bitsSize, 0, 0);
				
				int offset = BMP_FILEHEADERSIZE + 40;
				for (int i = 0; i < paletteSize; i++) {
					binaryData[offset++] = (byte)icm.getBlue(i);
					binaryData[offset++] = (byte)icm.getGreen(i);
					binaryData[offset++] = (byte)icm.getRed(i);
					binaryData[offset++] = (byte)icm.getAlpha(i);
				}
				
				// Saves bitmap bytes.
				Raster raster = image.getRaster();
				
				int pixelPerByte = 8 / bitsPerPixel;
				int width = image.getWidth();
				int height = image.getHeight();
				bitsOffset = BMP_FILEHEADERSIZE + 40 + paletteSize * 4;
				
				// Pixels are packed starting from the low-order bits of each byte.
				for (int i = 0; i < height; i++) {
					int position = 0;
					int offset1 = bitsOffset + lineSize * i;
					byte data = 0;
					for (int j = 0; j < width; j++) {
						int pixel = raster.getSample(j, i, 0);
						if (position >= 8) {
							binaryData[offset1++] = data;
							data = 0;
							position = 0;							
						}
						data |= pixel << position;
						position += bitsPerPixel;
					}
					if (position > 0)
						binaryData[offset1] = data;					
				}				
			}
			else {	// 32bpp Bitmap with alpha
				bitsPerPixel = 32;
				
				bitsOffset = BMP_FILEHEADERSIZE + 108; 
				bitsSize = image.getWidth() * image.getHeight() * 4;

				binaryData = new byte[bitsOffset + bitsSize];
				fillBitmapFileHeader(bitsOffset);

				compression = BI_BITFIELDS;
				fillBitmapInfoHeader(108, bitsPerPixel, compression, bitsSize, 0, 0);
								
				fillBitmapInfoHeaderV4Additions(0xFF000000, 0x00FF0000, 0x0000FF00, 0x000000FF);
				
				int offset = bitsOffset;
				for (int y = 0; y < image.getHeight(); y++)
					for (int x = 0; x < image.getWidth(); x++) {
						LittleEndian.putDWORD(binaryData, offset, image.getRGB(x, y));
						offset += 4;
					}
			}
		}
		else {	// Only colors without alpha-channel			
			boolean canWriteJpeg = false;
			boolean canWritePng = false;
			if (allowJpegAndPng) {
				canWriteJpeg = ImageIO.getImageWritersByFormatName("JPEG").hasNext();
				canWritePng = ImageIO.getImageWritersByFormatName("PNG").hasNext();
			}

			byte[] data = null;
			if (canWriteJpeg || canWritePng) {	// Try to construct binary data for embedded image of PNG or JPEG formats.
				try {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					if (canWritePng && (cm instanceof IndexColorModel || !canWriteJpeg)) {	// Embedded PNG
						compression = BI_PNG;
						ImageIO.write(image, "PNG", stream);
					}
					else {	// Embedded JPEG
						compression = BI_JPEG;
						ImageIO.write(image, "JPEG", stream);
					}
					data = stream.toByteArray(); 
				} catch (IOException ex) { }
			}			

			if (data != null) {	// Save embedded png or jpeg image
				bitsOffset = BMP_FILEHEADERSIZE + 40;
				binaryData = new byte[bitsOffset + data.length];
				fillBitmapFileHeader(bitsOffset);
				fillBitmapInfoHeader(40, 0, compression, data.length, 0, 0);
						
				for (int i = 0, j = bitsOffset; i < data.length; i++, j++)
					binaryData[j] = data[i]; 
			}
			else {	// Construct normal bitmap data.
				if (cm instanceof IndexColorModel && ((IndexColorModel)cm).getPixelSize() <= 8) {
					IndexColorModel icm = (IndexColorModel)cm;
					
					bitsPerPixel = icm.getPixelSize();
					if (bitsPerPixel > 2)			// Rounds up to 4 or 8 bits per pixel
						bitsPerPixel = (bitsPerPixel <= 4)? 4 : 8;

					int paletteSize = 1 << bitsPerPixel;
					int lineSize = ((image.getWidth() * bitsPerPixel + 31) / 32) * 4;
					bitsSize = lineSize * image.getHeight();
					
					int bitsOffet = BMP_FILEHEADERSIZE + 40 + paletteSize * 4;
					binaryData = new byte[bitsOffet + bitsSize];
					fillBitmapFileHeader(bitsOffet);

					fillBitmapInfoHeader(40, bitsPerPixel, compression, bitsSize, 0, 0);
					
					int offset = BMP_FILEHEADERSIZE + 40;
					for (int i = 0; i < paletteSize; i++) {
						binaryData[offset++] = (byte)icm.getBlue(i);
						binaryData[offset++] = (byte)icm.getGreen(i);
						binaryData[offset++] = (byte)icm.getRed(i);
						binaryData[offset++] = 0;
					}
					
					// Saves bitmap bytes.
					Raster raster = image.getRaster();
					
					int pixelPerByte = 8 / bitsPerPixel;
					int width = image.getWidth();
					int height = image.getHeight();
					bitsOffset = BMP_FILEHEADERSIZE + 40 + paletteSize * 4;
					
					// Pixels are packed starting from the low-order bits of each byte.
					for (int i = 0; i < height; i++) {
						int position = 0;
						int offset1 = bitsOffset + lineSize * i;
						byte currentByte = 0;
						for (int j = 0; j < width; j++) {
							int pixel = raster.getSample(j, i, 0);
							if (position >= 8) {
								binaryData[offset1++] = currentByte;
								currentByte = 0;
								position = 0;							
							}
							currentByte |= pixel << position;
							position += bitsPerPixel;
						}
						if (position > 0)
							binaryData[offset1] = currentByte;
					}
				}				
				else {
					bitsPerPixel = 24;
					bitsOffset = BMP_FILEHEADERSIZE + 40; 
					final int lineSize = ((image.getWidth() * bitsPerPixel + 31) / 32) * 4;
					bitsSize = lineSize * image.getHeight();

					binaryData = new byte[bitsOffset + bitsSize];
					fillBitmapFileHeader(bitsOffset);

					compression = BI_RGB;
					fillBitmapInfoHeader(40, bitsPerPixel, compression, bitsSize, 0, 0);
									
					for (int y = 0; y < image.getHeight(); y++) {
						int offset = bitsOffset + y * lineSize;
						for (int x = 0; x < image.getWidth(); x++) {
							int rgb = image.getRGB(x, y);
							
							binaryData[offset++] = (byte)(rgb);
							binaryData[offset++] = (byte)(rgb >> 8);
							binaryData[offset++] = (byte)(rgb >> 16);
						}
					}
				}				
			}
		}
		if (outCompression != null)
			outCompression[0] = compression;
		
		dataLength = binaryData.length - BMP_FILEHEADERSIZE;
	}
	
	
	/**
	 * Reads bmp to this object from the central part of the EMF record data.
	 * @param data Data buffer.
	 * @param bmiOffset Offset in bmi part
	 * @param bmiSize	Size of bmi;
	 * @param bitsOffset Offset in bits part.
	 * @param bitsSize Size of bits part.
	 */
	public int read(byte[] data, int bmiOffset, int bmiSize, int bitsOffset, int bitsSize) throws IOException {
    	if (bmiOffset < 0 || bmiSize < 0 || bitsOffset < 0 || bitsSize < 0
    			|| (long)bmiOffset + bmiSize > data.length || (long)bitsOffset + bitsSize > data.length)
    		throw new IOException("Invalid bitmap bounds.");
    	int end = bitsOffset + bitsSize;
        dataLength = end - bmiOffset;
        if (dataLength < 40) {
        	image = null;
        	dataLength = 0;
        	return bmiOffset;
        }
        	
        // Get bpp 14, compression 16.
        int bitsPerPixel = LittleEndian.getUWORD(data, bmiOffset + 14);
        int bmiHeaderSize = LittleEndian.getDWORD(data, bmiOffset);
        int colorTableSize = 0;
        int compression = LittleEndian.getDWORD(data, bmiOffset + 16);
        if (bmiHeaderSize < 0 || bmiHeaderSize > bmiSize)
        	throw new IOException("Invalid bitmap header size.");
        
        if (bitsPerPixel < 15) {
        	colorTableSize = LittleEndian.getDWORD(data, bmiOffset + 32);	// Get color count.
        	if (colorTableSize == 0 || colorTableSize > (1<<bitsPerPixel))
        		colorTableSize = (1<<bitsPerPixel);
        	colorTableSize *= 4;
        }
        else if (bmiHeaderSize == 40 && compression == 3) {
        	colorTableSize = 12;
        }
        // If data is not full.
        if (dataLength - bmiHeaderSize - bitsSize < colorTableSize)
        	dataLength = bmiHeaderSize + bitsSize + colorTableSize;
        
        // Prepare buffer for bitmap data
        int bufferSize = BMP_FILEHEADERSIZE + dataLength;
        if (bufferSize % 4 != 0)
        	bufferSize = (bufferSize/4 + 1) * 4;	// Alignment
        binaryData = new byte[bufferSize];
                
        // Fill bmiHeader fields
        for (int i = 0; i < bmiHeaderSize; i++)
        	binaryData[BMP_FILEHEADERSIZE + i] = data[bmiOffset + i];
                
        if (compression != 3)
	        LittleEndian.putDWORD(binaryData, 14 + 32, colorTableSize/4);	// Set clrUsed to color count instead of short size of color table.
        
        int existingPaletteSize = bmiSize - bmiHeaderSize;
        if (existingPaletteSize < colorTableSize) {	// if EMF don't have enough info about color table, simply fill colors from black to white.
        	for (int i = 0; i < colorTableSize; i += 4) {
        		byte color = (byte)(colorTableSize > 4 ? (255 * i) / (colorTableSize - 4) : 0);
        		int base = BMP_FILEHEADERSIZE + bmiSize + i;
        		if (base + 4 > binaryData.length)
        			break;
        		binaryData[base++] = color;
        		binaryData[base++] = color;
        		binaryData[base++] = color;
        		binaryData[base++] = 0;
        	}
        }
        else
        	existingPaletteSize = colorTableSize;
        
    	int sourceIndex = bmiOffset + bmiHeaderSize;
    	int targetIndex = BMP_FILEHEADERSIZE + bmiHeaderSize;
        for (int i = 0; i < existingPaletteSize; i++)
        	binaryData[targetIndex + i] = data[sourceIndex + i];
        

        sourceIndex = bitsOffset;
        targetIndex = BMP_FILEHEADERSIZE + bmiHeaderSize + colorTableSize;
        for (int i = 0; i < bitsSize; i++)
        	binaryData[targetIndex + i] = data[sourceIndex + i];
        
        // Set alignment bytes to 0.
        for (int i = dataLength + BMP_FILEHEADERSIZE; i < bufferSize; i++)
        	binaryData[i] = 0;
        
        // Fill bmpFileHeader fields        
        binaryData[0] = 'B'; 
        binaryData[1] = 'M'; 
        LittleEndian.putDWORD(binaryData, 2, binaryData.length);
        LittleEndian.putDWORD(binaryData, 6, 0);
        LittleEndian.putDWORD(binaryData, 10, BMP_FILEHEADERSIZE + bmiHeaderSize + colorTableSize);

        return bmiOffset + dataLength;
	}
	
	
	/**
	 * Fills bitmap file header fields.
	 * @param bitsOffset Offset of bits in bitmap file.
	 */
	private void fillBitmapFileHeader(int bitsOffset) {		
        binaryData[0] = 'B'; 
        binaryData[1] = 'M';
        LittleEndian.putDWORD(binaryData, 2, binaryData.length);	// 'bfSize' field
        LittleEndian.putDWORD(binaryData, 6, 0);					// 'bfReserved' fields
        LittleEndian.putDWORD(binaryData, 10, bitsOffset);			// 'bfOffBits' field
	}
		
	
	/**
	 * Fills bitmap info header common fields.
	 * @param headerSize Size of bitmap info header.
	 * @param bitsPerPixel Pixel bit count.
	 * @param compression Compression
	 * @param bitsSize Bits size field.
	 * @param ppmX Pixels per meter - x
	 * @param ppmY Pixels per meter - y
	 */
	private void fillBitmapInfoHeader(int headerSize, int bitsPerPixel, int compression, int bitsSize, int ppmX, int ppmY) {
		fillBitmapInfoHeader(headerSize, image.getWidth(), image.getHeight(), bitsPerPixel, compression, bitsSize, ppmX, ppmY);
	}

	/**
	 * Fills bitmap info header common fields for a top-down bitmap of the given size, before any
	 * image is read.
	 */
	private void fillBitmapInfoHeader(int headerSize, int width, int height, int bitsPerPixel, int compression, int bitsSize, int ppmX, int ppmY) {
		LittleEndian.putDWORD(binaryData, 14, headerSize);
        LittleEndian.putDWORD(binaryData, 18, width);				// 'biWidth' 
        LittleEndian.putDWORD(binaryData, 22, -height);				// 'biHeight' 
        LittleEndian.putWORD(binaryData, 26, (short)1);				// 'biPlanes' 
        
        LittleEndian.putWORD(binaryData, 28, (short)bitsPerPixel);	// 'biBitCount' 
        LittleEndian.putDWORD(binaryData, 30, compression);			// 'biCompression' 
        LittleEndian.putDWORD(binaryData, 34, bitsSize);			// 'biSizeImage' 
        LittleEndian.putDWORD(binaryData, 38, ppmX);				// 'biXPelsPerMeter' 
        LittleEndian.putDWORD(binaryData, 42, ppmY);				// 'biYPelsPerMeter' 
        LittleEndian.putDWORD(binaryData, 46, 0);					// 'biClrUsed' 
        LittleEndian.putDWORD(binaryData, 50, 0);					// 'biClrImportant' 
	}
	
	
	/**
	 * Fills bitmap info header additional fields for V4 header.
	 * @param alphaMask Alpha mask
	 * @param redMask Red mask
	 * @param greenMask Green mask
	 * @param blueMask Blue mask
	 */
	private void fillBitmapInfoHeaderV4Additions(int alphaMask, int redMask, int greenMask, int blueMask) {
		LittleEndian.putDWORD(binaryData, 54, redMask);
        LittleEndian.putDWORD(binaryData, 58, greenMask);
        LittleEndian.putDWORD(binaryData, 62, blueMask);
        LittleEndian.putDWORD(binaryData, 66, alphaMask);

        LittleEndian.putDWORD(binaryData, 70, LCS_WINDOWS_COLOR_SPACE);
        Arrays.fill(binaryData, 74, 108, (byte)0); 		
	}

	
    /**
	 * Reads 16-bit DIB from the specified data.
	 * @param data Input data.
	 * @param bmiOffset Offset of DIB data.
	 * @param dataSize Size of DIB data. 
	 * @param palette Palette entries are 16-bit indices.
	 * @throws IOException
	 */
	public void read16(byte[] data, int bmiOffset, int dataSize, boolean palette) throws IOException {		
		dataLength = dataSize;
        if (dataLength < 40) {
        	image = null;
        	dataLength = 0;
        	return;
        }
        if (bmiOffset < 0 || (long)bmiOffset + dataLength > data.length)
        	throw new IOException("Invalid bitmap bounds.");
        
        int bufferSize = BMP_FILEHEADERSIZE + dataLength;
        if (bufferSize % 4 != 0)
        	bufferSize = (bufferSize/4 + 2) * 4;	// Alignment
        binaryData = new byte[bufferSize];
        
        // Fill bmiHeader fields
        for (int i = 0; i < dataLength; i++)
        	binaryData[BMP_FILEHEADERSIZE + i] = data[bmiOffset + i];
        
        for (int i = dataLength + BMP_FILEHEADERSIZE; i < bufferSize; i++)
        	binaryData[i] = 0;
                
        binaryData[0] = 'B'; 
        binaryData[1] = 'M'; 
        LittleEndian.putDWORD(binaryData, 2, BMP_FILEHEADERSIZE + dataLength);
        LittleEndian.putDWORD(binaryData, 6, 0);
        
        int headerSize = LittleEndian.getDWORD(data, bmiOffset);
        short bpp = LittleEndian.getWORD(data, bmiOffset + 14);
        int paletteSize = LittleEndian.getDWORD(data, bmiOffset + 32); // Number of colors in palettes
        
        if (paletteSize == 0)
        	paletteSize = 1 << bpp;
        
        // No palette for high bit counts
        if (palette && bpp > 8 || bpp > 16)
        	paletteSize = 0;
        
        LittleEndian.putDWORD(binaryData, 10, BMP_FILEHEADERSIZE + headerSize + paletteSize * (palette ? 2 : 4));   // bfOffBits
		
	}
	
	

	/**
	 * Reads 16-bit DDB from the specified array.
	 * @param data Input array.
	 * @param offset Offset at which a DDB begins.
	 * @param length Maximum acceptable length of DDB.
	 * @throws MetafilesException Reading error.
	 * @return Number of bytes read.
	 */	
	public int read16ddbBak(byte[] data, int offset, int length) throws MetafilesException {
		int oldOffset = offset;
		if (length - offset < 16) {
			image = null;
			dataLength = 0;
			return 0;	// To process empty bitmap
		}
		
		int width = LittleEndian.getUWORD(data, offset);
		offset += 2;
		int height = LittleEndian.getUWORD(data, offset);
		offset += 2;
		int planes = LittleEndian.getUWORD(data, offset);
		offset += 2;
		int bpp = LittleEndian.getUWORD(data, offset);
		offset += 2;

		if (planes != 1)
			throw new MetafilesException("Error reading bitmap.");
		
		int scanLineLength = ((bpp * width + 15) / 16) * 2;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
		
		switch (bpp) {
		case 1: case 2: case 4:
		{
			int ppbyte = 8 / bpp;			// Max pixel count per byte
			
			// Construct a gray palette.
			int numColors = 1 << bpp;
			int[] palette = new int[numColors]; 
			for (int i = 0; i < numColors; i++) {
				int brightness = (int)(255.0 * i / numColors + 0.5);
				palette[i] = (brightness | (brightness << 8) | (brightness << 16));
			}			
			
			int shift = 8 - bpp;
			for (int scan = 0; scan < height; scan++) {
				int c = 0;
				byte value = 0;
				int byteIndex = offset;
				for (int pix = 0; pix < width; pix++) {
					if (c == 0) {
						c = ppbyte;
						value = data[byteIndex++];
					}
						
					image.setRGB(pix, scan, palette[(value & 0xFF) >> shift]);					
					value <<= bpp;
					c--;
				}
				offset += scanLineLength;
			}
		}
		break;
		
		case 8:
			for (int scan = 0; scan < height; scan++) {
				int byteIndex = offset;
				for (int pix = 0; pix < width; pix++) {
					int value = data[byteIndex] & 0xFF;
					image.setRGB(pix, scan, (value | (value << 8) | (value << 16)));	// Gray color
					byteIndex++;						
				}
				offset += scanLineLength;
			}
		break;
		
		case 16:
			for (int scan = 0; scan < height; scan++) {
				int byteIndex = offset;
				for (int pix = 0; pix < width; pix++) {
					int value = LittleEndian.getWORD(data, byteIndex);
					int b = (int)(((value & 0x001F) / 31.0) * 255 + 0.5);
					value>>=5;
					int g = (int)(((value & 0x001F) / 31.0) * 255 + 0.5);
					value>>=5;
					int r = (int)(((value & 0x001F) / 31.0) * 255 + 0.5);
					image.setRGB(pix, scan, (b | (g << 8) | (r << 16)));					
					byteIndex += 2;						
				}
				offset += scanLineLength;
			}
		break;
		
		case 24: case 32:
		{
			int bytepp = bpp / 8;	// Bytes per pixel
			
			for (int scan = 0; scan < height; scan++) {
				int byteIndex = offset;
				for (int pix = 0; pix < width; pix++) {
					image.setRGB(pix, scan, LittleEndian.getDWORD(data, byteIndex) & 0xFFFFFF);
					byteIndex += bytepp;						
				}
				offset += scanLineLength;
			}
		}
		break;
		
		default:
			throw new MetafilesException("Error reading bitmap: unknown pixel format.");
		}
		
		this.image = image;
		dataLength = offset - oldOffset;
		binaryData = new byte[dataLength];
		for (int i = 0; i < binaryData.length; i++) 
			binaryData[i] = data[oldOffset++];
		
		return dataLength;
	}
	
	
	/**
	 * Reads 16-bit DDB from the specified array.
	 * @param data Input array.
	 * @param offset Offset at which a DDB begins.
	 * @param length Maximum acceptable length of DDB.
	 * @throws MetafilesException Reading error.
	 * @return Number of bytes read.
	 */
	public int read16ddb(byte[] data, int offset, int length) throws MetafilesException {
		int oldOffset = offset;
		if (length - offset < 16) {
			image = null;
			dataLength = 0;
			binaryData = null;
			return 0;	// To process empty bitmap
		}
		
		/*
		 * 0-01 W bmType				Should always be zero
		 * 0-03 W bmWidth				Number of horizontal pixels
		 * 0-05 W bmHeight				Number of vertical pixels
		 * 0-07 W bmWidthBytes			Number of bytes per scanline
		 * 0-09 B bmPlanes				Always 1
		 * 0-10 B bmBitsPixel			Number of color bits per pixel
		 * 0-11 P bmBits				Bitmap's location in memory, or a 
		 *                              pointer to the bits describing a 
		 *                              DIB. Always 0 in application supplied buffer for GetBitmap
		 */		
		
		LittleEndian.getWORD(data, offset);		// bmType
		offset += 2;	
		int width = LittleEndian.getWORD(data, offset);
		offset += 2;
		int height = LittleEndian.getWORD(data, offset);
		offset += 2;
		int widthBytes = LittleEndian.getWORD(data, offset);
		offset += 2;
		offset++;								// bmPlanes is just 1
		int bpp = data[offset++];
		if (width < 0 || height < 0 || bpp <= 0)
			throw new MetafilesException("Error reading bitmap.");
		widthBytes = ((bpp * width + 15) / 16) * 2;
		if ((long)offset + (long)widthBytes * height > data.length)
			throw new MetafilesException("Error reading bitmap.");
		int bmpWidthBytes = ((bpp * width + 31) / 32) * 4;		
		
		int paletteSize = 0;
		if (bpp < 16)
			paletteSize = 1 << bpp;
		
		int bitsOffset = BMP_FILEHEADERSIZE + 40 + paletteSize * 4;
		int bitsSize = bmpWidthBytes * height; 
		binaryData = new byte[bitsOffset + bitsSize];
		dataLength = binaryData.length - BMP_FILEHEADERSIZE;
		
		fillBitmapFileHeader(bitsOffset);
		
		fillBitmapInfoHeader(40, width, height, bpp, BI_RGB, bitsSize, 0, 0);
		for (int i = 0; i < height; i++) 
			System.arraycopy(data, offset + widthBytes * i, binaryData, bitsOffset + bmpWidthBytes * i, widthBytes);			
		offset += widthBytes * height;
		
		return offset - oldOffset;
	}
	
	
    /**
     * Fall back reading of a bitmap in full binary info format.
     * @return Read image or null if error occurred.
     * @param binaryData Bitmap data.
     */
    static BufferedImage fallbackReadBitmap(byte[] binaryData) {		
    	return fallbackReadBitmap(binaryData, null);
    }
    	
    
    /**
     * Fall back reading of a bitmap in full binary info format.
     * @return Read image or null if error occurred.
     * @param binaryData Bitmap data.
     * @param outCompression Out compression from header.
     */
    static BufferedImage fallbackReadBitmap(byte[] binaryData, int[] outCompression) {		
		BufferedImage image = null;
		ColorModel cm = null;

        int bitsOffset = LittleEndian.getDWORD(binaryData, 10);
        int bmihOffset = 14;
        int bmihSize = LittleEndian.getDWORD(binaryData, bmihOffset);

        // bmiHeader fields
        int width, height;
        int bppCount, compression = 0, clrUsed = 0;
        int redMask = 0, greenMask = 0, blueMask = 0, alphaMask = 0;
        boolean hasAlpha = false;
        if (bmihSize == 12) {
        	width = LittleEndian.getWORD(binaryData, bmihOffset + 4);
	        height = LittleEndian.getWORD(binaryData, bmihOffset + 6);
	        bppCount = LittleEndian.getWORD(binaryData, bmihOffset + 10);
	        compression = 0;
	        clrUsed = 0;
        }
        else {
	        width = LittleEndian.getDWORD(binaryData, bmihOffset + 4);
	        height = LittleEndian.getDWORD(binaryData, bmihOffset + 8);
	        bppCount = LittleEndian.getWORD(binaryData, bmihOffset + 14);
	        compression = LittleEndian.getDWORD(binaryData, bmihOffset + 16);
	        clrUsed = LittleEndian.getDWORD(binaryData, bmihOffset + 32);
	        if (bmihSize > 40 || compression == 3) {	// BI_BITFIELDS
	        	redMask = LittleEndian.getDWORD(binaryData, bmihOffset + 40);
	        	greenMask = LittleEndian.getDWORD(binaryData, bmihOffset + 44);
	        	blueMask = LittleEndian.getDWORD(binaryData, bmihOffset + 48);        	
	        	if (bmihSize > 52)	// V4
	        		alphaMask = LittleEndian.getDWORD(binaryData, bmihOffset + 52);  
	        }
        }
        int absHeight = Math.abs(height);
        
        if (outCompression != null)
        	outCompression[0] = compression;
        
        switch (compression) {
    	case BI_RGB: {		
            if (!bitsFit(binaryData, bitsOffset, width, absHeight, bppCount))
            	return null;
            int lineSize = ((width * bppCount + 31) / 32) * 4;

    		if (bppCount == 1) {
	        	int colorsCount = 2;
		        byte[] paletteData = new byte[colorsCount * 3 + 3];
		        int index = 0;
		        for (int i = 0; i < 3; i++) {
		        	int sourceColorOffset = bmihOffset + bmihSize + i * 4;
		        	paletteData[index++] = binaryData[sourceColorOffset + 2];
		        	paletteData[index++] = binaryData[sourceColorOffset + 1];
		        	paletteData[index++] = binaryData[sourceColorOffset];
		        }
		
		        cm = new IndexColorModel(bppCount, colorsCount, paletteData, 0, false);
		        // Create image.
		        image = createByteBufferedImage(cm, width, absHeight, binaryData, bitsOffset, bppCount, lineSize);
    		}
    		else if (bppCount <= 8) {
    			int colorsCount = (bitsOffset - bmihOffset - bmihSize) / 4;
    			
		        byte[] paletteData = new byte[colorsCount * 3 + 3];
		        int index = 0;
		        for (int i = 0; i < colorsCount; i++) {
		        	int sourceColorOffset = bmihOffset + bmihSize + i * 4;
		        	paletteData[index++] = binaryData[sourceColorOffset + 2];
		        	paletteData[index++] = binaryData[sourceColorOffset + 1];
		        	paletteData[index++] = binaryData[sourceColorOffset];
		        }
		
		        cm = new IndexColorModel(bppCount, colorsCount, paletteData, 0, false);
		        // Create image.
		        image = createByteBufferedImage(cm, width, absHeight, binaryData, bitsOffset, bppCount, lineSize);
    		}
	        else if (bppCount == 16) { // 5 5 5 RGB
	        	image = createFieldsImage(width, height,
	        			binaryData, bitsOffset, bppCount, 0x7C00, 0x03E0, 0x001F, alphaMask, lineSize);
	        	
	        	return saveAndLoadImage(image);
	        }
	        else if (bppCount == 24) {	// 3 BYTES
	        	cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false, 1, 0);
	        	image = createByteBufferedImage(cm, width, height, binaryData, bitsOffset, bppCount, lineSize);
	        }
	        else {	// Other bit counts
	        	image = createFieldsImage(
	        			width, absHeight,
	        			binaryData, bitsOffset, bppCount, 0x00FF0000, 0x0000FF00, 0x000000FF, 0, lineSize);
	        	
	        	return saveAndLoadImage(image);
	        }
    	}
	    	break;
	    	
    	case BI_BITFIELDS: {
            if (!bitsFit(binaryData, bitsOffset, width, absHeight, bppCount))
            	return null;
            int lineSize = ((width * bppCount + 31) / 32) * 4;

        	image = createFieldsImage(
        			width, absHeight,
        			binaryData, bitsOffset, bppCount, redMask, greenMask, blueMask, alphaMask, lineSize);	        	
        	return saveAndLoadImage(image);
    	}
    	
    	case BI_JPEG: case BI_PNG: {	// Not really bitmap
    		try {
				image = ImageIO.read(new ByteArrayInputStream(binaryData, bitsOffset, binaryData.length - bitsOffset));
			} catch (IOException e) { }
    	}
    		break;

    	default:
    		break;
        
        }
        
        if (cm != null && cm instanceof IndexColorModel) {	// Re-encode indexed images
        	image = saveAndLoadImage(image);
        }
        
        return image;
    }
    
    
    /**
     * Checks that the bits of a bitmap with the given dimensions lie within the data.
     */
    private static boolean bitsFit(byte[] binaryData, int bitsOffset, int width, int height, int bppCount) {
    	if (width <= 0 || height < 0 || bppCount <= 0 || bitsOffset < 0 || bitsOffset > binaryData.length)
    		return false;
    	long lineSize = (((long)width * bppCount + 31) / 32) * 4;
    	return lineSize * height <= binaryData.length - bitsOffset;
    }
    
    
    /**
     * Writes an image as PNG into memory and reads it back.
     * @param image Image to convert.
     * @return Read image, or the given image if conversion failed.
     */
	private static BufferedImage saveAndLoadImage(BufferedImage image) {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();				
		try {
			ImageIO.write(image, "png", bs);
			bs.write(0); bs.write(0); bs.write(0); bs.write(0);
			image = ImageIO.read(new ByteArrayInputStream(bs.toByteArray()));
		} catch (IOException | IndexOutOfBoundsException e) { }
		
		return image;
	}
    
    
    /**
     * Creates a buffered image using raw data BY EXACT bppCount.
     * @param cm Color model.
     * @param width Image width.
     * @param height Image height.
     * @param binaryData Bitmap full data.
     * @param bitsOffset Bitmap bits offset.
     * @param bppCount Bit per pixel count.
     * @param lineSize Line size in bitmap bits.
     * @return Created image.
     */
    private static BufferedImage createByteBufferedImage(ColorModel cm, int width, int height,
    		byte[] binaryData, int bitsOffset, int bppCount, int lineSize) {    	
    	
	    // Create image.
        int absHeight = Math.abs(height);
    	
    	int targetLineSize = ((width * bppCount + 15) / 16) * 2;        
        byte[] data = new byte[(absHeight * targetLineSize * 4 + 3) / 4];

        int lineOffset, lineOffsetIncrement;	// Top-down and Bottom-up bitmap support (height < 0 for Top-down orientation).
        if (height > 0) {
            lineOffset = bitsOffset + (absHeight - 1) * lineSize;
            lineOffsetIncrement = -lineSize;
        }
        else {
            lineOffset = bitsOffset;
            lineOffsetIncrement = lineSize;
        }
    	
        if (bppCount <= 8) {
        	int targetOffset = 0;
	        int lineSignificantBytesCount = (width * bppCount + 7) / 8;
	        for (int i = 0; i < absHeight; i++) {
	            int offset = lineOffset;
	            for (int j = 0; j < lineSignificantBytesCount; j++) 
                    data[targetOffset++] = binaryData[offset++];
                lineOffset += lineOffsetIncrement;    
	        }
		}
	    else if (bppCount == 16) {
	    	int targetOffset = 0;
	        for (int i = 0; i < absHeight; i++) {
	            int offset = lineOffset;
	            for (int j = 0; j < width; j++) {
                    data[targetOffset++] = binaryData[offset + 1];
                    data[targetOffset++] = binaryData[offset];
                    offset += 2;
	            }
                lineOffset += lineOffsetIncrement;
	        }
		}
	    else if (bppCount == 24) {		// 3 BYTES
    	    int targetOffset = 0;
            for (int i = 0; i < absHeight; i++) {
                int offset = lineOffset;
                for (int j = 0; j < width; j++) {		// BGR --> RGB
                	data[targetOffset++] = binaryData[offset + 2];
                	data[targetOffset++] = binaryData[offset + 1];
                    data[targetOffset++] = binaryData[offset];
                    offset += 3;
                }
                lineOffset += lineOffsetIncrement;
	        }
		}
		else if (bppCount == 32) {
	    	int targetOffset = 0;
	        for (int i = 0; i < absHeight; i++) {
	            int offset = lineOffset;
	            for (int j = 0; j < width; j++) {		// Reverses byte order
                    data[targetOffset++] = binaryData[offset + 3];
                    data[targetOffset++] = binaryData[offset + 2];
                    data[targetOffset++] = binaryData[offset + 1];
                    data[targetOffset++] = binaryData[offset];
                    offset += 4;
                }
                lineOffset += lineOffsetIncrement;
	        }			
	    }
        
        DataBufferByte db = new DataBufferByte(data, data.length);
        WritableRaster raster = WritableRaster.createWritableRaster(cm.createCompatibleSampleModel(width, absHeight), db, null);
        return new BufferedImage(cm, raster, false, null);
	}
    
    
    /**
     * Creates a buffered image using fields of given color bits.
     * @param width Image width.
     * @param height Image height.
     * @param binaryData Bitmap full data.
     * @param bitsOffset Bitmap bits offset.
     * @param bppCount Bit per pixel count.
     * @param redMask Red bit mask.
     * @param greenMask Green mask.
     * @param blueMask Blue mask.
     * @param alphaMask Alpha mask.
     * @param lineSize Line size in bitmap bits.
     * @return Created image, or null for an unsupported bit count.
     */
    private static BufferedImage createFieldsImage(int width, int height,
    		byte[] binaryData, int bitsOffset, int bppCount, int redMask, int greenMask, int blueMask,
    		int alphaMask, int lineSize) {
    	boolean hasAlpha = alphaMask != 0;
        int absHeight = Math.abs(height);
        DataBuffer db = null;

        int lineOffset, lineOffsetIncrement;	// Top-down and Bottom-up bitmap support (height < 0 for Top-down orientation).
        if (height > 0) {
            lineOffset = bitsOffset + (absHeight - 1) * lineSize;
            lineOffsetIncrement = -lineSize;
        }
        else {
            lineOffset = bitsOffset;
            lineOffsetIncrement = lineSize;
        }

        ColorModel cm = hasAlpha ? new DirectColorModel(bppCount, redMask, greenMask, blueMask, alphaMask) : 
                                   new DirectColorModel(bppCount, redMask, greenMask, blueMask);
    	
        int pixelSize = bppCount / 8;
        if (bppCount <= 8) {
        	int targetOffset = 0;
            byte[] data = new byte[width * absHeight];
            for (int i = 0; i < absHeight; i++) {
                int offset = lineOffset;
                for (int j = 0; j < width; j++) {
                	data[targetOffset++] = binaryData[offset];
	                offset += pixelSize;
                }
                lineOffset += lineOffsetIncrement;    
            }
            db = new DataBufferByte(data, data.length);
        }
        else if (bppCount == 16) {
        	int targetOffset = 0;
            short[] data = new short[width * absHeight];
            for (int i = 0; i < absHeight; i++) {
                int offset = lineOffset;
                for (int j = 0; j < width; j++) {
                    data[targetOffset++] = LittleEndian.getWORD(binaryData, offset);
                    offset += pixelSize;
                }
                lineOffset += lineOffsetIncrement;
            }
            db = new DataBufferUShort(data, data.length);
        }
	    else if (bppCount == 24) {		// 3 BYTES
    	    int targetOffset = 0;
    	    int[] data = new int[width * absHeight];
            for (int i = 0; i < absHeight; i++) {
                int offset = lineOffset;
                for (int j = 0; j < width; j++) {
        		    data[targetOffset++] = ((binaryData[offset + 2] & 0xFF) << 16) + 
									       ((binaryData[offset + 1] & 0xFF) << 8) + 
									       (binaryData[offset] & 0xFF);
                    offset += pixelSize;
                }
                lineOffset += lineOffsetIncrement;    
	        }
        	db = new DataBufferInt(data, data.length);
		}
		else if (bppCount == 32) {
	    	int targetOffset = 0;
	    	int[] data = new int[width * absHeight];
	        for (int i = 0; i < absHeight; i++) {
	            int offset = lineOffset;
	            for (int j = 0; j < width; j++) {
	            	data[targetOffset++] = LittleEndian.getDWORD(binaryData, offset);
                    offset += pixelSize;
                }
                lineOffset += lineOffsetIncrement;    
	        }			
        	db = new DataBufferInt(data, data.length);
	    }
	    else
	    	return null;
        
        WritableRaster raster = WritableRaster.createWritableRaster(cm.createCompatibleSampleModel(width, absHeight), db, null);
        return new BufferedImage(cm, raster, false, null);
    }
	

	/**
	 * Returns bitmap size in raw EMF data.
	 * @return Bitmap size.
	 */
    public int getSize() {
    	if (binaryData == null)
    		return 0;
		return dataLength;
	}

	
    /**
     * Returns bitmap size in raw 16-bit WMF data.
     * @return Bitmap size.
     */
    public int getSize16() {
    	if (binaryData == null)
    		return 0;
		return dataLength;
	}


    /**
     * Returns bitmap size in 16-bit WMF in DDB format.
     * @return Bitmap size.
     */
    public int get16ddbSize() {
    	if (binaryData == null)
    		return 0;
		int bpp = LittleEndian.getWORD(binaryData, 28);
		return 10 + ((bpp * image.getWidth() + 15) / 16) * 2 * image.getHeight();
	}

	
    /**
     * Returns size of bitmap information part.
     * @return Bmi size.
     */
	public int getBmiSize() {
    	if (binaryData == null)
    		return 0;
        int bitsOffset = LittleEndian.getDWORD(binaryData, 10);
        return bitsOffset - BMP_FILEHEADERSIZE;
	}
	
	
    /**
     * Returns size of bits part of bitmap.
     * @return Bits size.
     */
    public int getBitsSize() {
    	if (binaryData == null)
    		return 0;
        int bitsOffset = LittleEndian.getDWORD(binaryData, 10);
        return dataLength - bitsOffset + BMP_FILEHEADERSIZE;
	}
	
    /**
     * Writes bitmap to byte buffer.
     * @param data Output data.
     * @param offset Offset.
     * @return Next free offset.
     */
    public int write(byte[] data, int offset) {
    	if (binaryData == null)
    		return offset;
		System.arraycopy(binaryData, BMP_FILEHEADERSIZE, data, offset, dataLength);
		return offset + dataLength;
	}

    /**
     * Writes 16-bit bitmap to byte buffer.
     * @param data Output data.
     * @param offset Offset.
     * @return Next free offset.
     */
	public int write16(byte[] data, int offset) {
    	if (binaryData == null)
    		return offset;
		System.arraycopy(binaryData, BMP_FILEHEADERSIZE, data, offset, dataLength);
		return offset + dataLength;
	}


	/**
	 * Writes 16-bit bitmap in DDB format to byte buffer.
	 * @param data Output data.
	 * @param offset Offset.
	 * @return Offset of the written bits.
	 */
	public int write16ddb(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, (short)0);			// bmtype 
        offset += 2;
        LittleEndian.putWORD(data, offset, (short)image.getWidth());	// width
        offset += 2;
        LittleEndian.putWORD(data, offset, (short)image.getHeight());	// height
        offset += 2;

        int bpp = LittleEndian.getWORD(binaryData, 28);	// bpp
        int widthBytes = ((bpp * image.getWidth() + 15) / 16) * 2;
        LittleEndian.putWORD(data, offset, (short)widthBytes);		// widthBytes
        offset += 2;
        offset++;						// bmPlanes
        data[offset++] = (byte)bpp;
        
		int bmpWidthBytes = ((bpp * image.getWidth() + 31) / 32) * 4;		
		int bitsOffset = BMP_FILEHEADERSIZE + getBmiSize();
		
        for (int i = 0; i < image.getHeight(); i++) 
			System.arraycopy(binaryData, bitsOffset + bmpWidthBytes * i, data, offset + widthBytes * i, widthBytes);
        
		return offset;
	}


	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof BitmapData))
			return false;
		
		BitmapData bmpData = (BitmapData)obj;
		if (dataLength != bmpData.dataLength)
			return false;
		
		for (int i = 0; i < dataLength; i++) 
			if (binaryData[i] != bmpData.binaryData[i])
				return false;
		   
		return true;
	}
	
	
	private int code = 0;
	@Override
	public int hashCode() {
		if (code == 0) {
			int result = 0;
			for (int i = 0; i < dataLength; i++)
				result = 31 * result + binaryData[i];
			
			code = result;
		}
			
		return code;
	}


	/**
	 * Returns underlying image object of this bitmap data.
	 * @return Image object.
	 */
	public BufferedImage getImage() {

		if (image == null) {
			try {
				image = ImageIO.read(new ByteArrayInputStream(binaryData));
			} catch (Exception e) { }
			
			if (image == null)
				try {
					image = fallbackReadBitmap(binaryData);
				} catch (Exception e) { }
		}
		
		return image;
	}


	/**
	 * Sets the underlying image object.
	 * @param image Image.
	 */
	public void setImage(BufferedImage image) {
		this.image = image;
	}

	
	public byte[] getBinaryData() {
		return binaryData;
	}
}
