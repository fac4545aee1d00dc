package com.aspose.ms.System.Drawing;

import android.graphics.BitmapFactory;

import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.Stream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an Android Bitmap, which is null after dispose.
 */
public class Image implements IDisposable
{

	protected android.graphics.Bitmap bitmap;
	/**
	 * Returned by getPixelFormat and never changed here.
	 */
	int pixelFormat = 137224; 

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}

	public ImageFormat getRawFormat()
	{
		throw new RuntimeException("Image.getRawFormat - Not implemented");
	}

        public void save(String filePath) {
            try {
                FileOutputStream out = new FileOutputStream(filePath);
                try {
                    // Android ignores the quality value for PNG. The file is closed even if
                    // compress throws. Every failure is rethrown carrying only the message.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }

	public void save(Stream stream, ImageFormat format)
	{
		// Formats other than JPEG, PNG and BMP write nothing and raise no error. The stream is not
		// closed here.
		if (format.equals(ImageFormat.getJpeg())){
                    int[]updatedPixels = new int[this.getWidth() * this.getHeight()];
                    bitmap.getPixels(updatedPixels, 0, this.getWidth(), 0, 0, this.getWidth(), this.getHeight());
                    bitmap.compress( android.graphics.Bitmap.CompressFormat.JPEG , 100, stream.toOutputStream());
                } else if (format.equals(ImageFormat.getPng())) {
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG , 100, stream.toOutputStream());
                } else if (format.equals(ImageFormat.getBmp())){
                    try {
            		       AndroidBmpUtil imageToBMP=  new AndroidBmpUtil(bitmap);
            		       imageToBMP.saveAsBMP(stream.toOutputStream());
                    } catch(IOException e) {
                        throw new RuntimeException(e.getMessage());
                    }
                }
	}

        /**
         * Always writes JPEG at quality 100; codec and parameters are ignored.
         */
        public void save(Stream fileName, ImageCodecInfo cI, EncoderParameters eP)
	{
            bitmap.compress( android.graphics.Bitmap.CompressFormat.JPEG , 100, fileName.toOutputStream());
	}

	Image(android.graphics.Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

		/**
	 * Creates a {@link Image} from the specified data stream.
	 * 
	 * @param stream   The data stream that contains the image data.
	 * @return The {@link Image} this method creates.
	 */
	
	public static Image fromStream(Stream stream)
	{
		String tempFilePath = null;
		try {
			// Seeks to offset 0, so a stream already read or written decodes from its first byte.
			stream.seek(0, 0);

			InputStream input = stream.toInputStream();
			android.graphics.Bitmap bmp = BitmapFactory.decodeStream(input);
			if (bmp != null) {
			    return new Image(bmp);
			}
			
			// a FileStream is decoded from its file, with a TIFF fallback
			if (stream instanceof FileStream) {
				return fromFileStream((FileStream)stream);
			} else {
				// Copies input from its current position into a file in the working directory and
				// decodes that. The finally block deletes the file whether decoding succeeds or
				// throws.
				stream.seek(0, 0);
				input = stream.toInputStream();
				tempFilePath = saveToTempFile(input, "temp_aspose.png");
				return fromFile(tempFilePath);
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
		finally {
			if (tempFilePath != null) {
				// delete temp file
				File f = new File(tempFilePath);
				f.delete();
			}
		}
	}
	
	/**
	 * Decodes the file stream into an ARGB_8888 image, falling back to the native TIFF reader.
	 * @param stream the file stream to decode
	 * @return the decoded image
	 * @throws Exception if the stream cannot be read
	 */
	private static Image fromFileStream(FileStream stream) throws Exception {
		android.graphics.Bitmap bmp = BitmapFactory.decodeStream(stream.toInputStream());
		if (bmp != null) {
		    int inBmpW = bmp.getWidth();
			int inBmpH = bmp.getHeight();
			// Pixels are copied into a new ARGB_8888 bitmap, so images from files always share
			// that config. The array holds width times height ints; 1000 by 1000 needs about 4 MB.
			android.graphics.Bitmap bmpres = android.graphics.Bitmap.createBitmap(inBmpW, inBmpH, android.graphics.Bitmap.Config.ARGB_8888);
			int[] pixels = new int[inBmpW * inBmpH];
			bmp.getPixels(pixels, 0, inBmpW, 0, 0, inBmpW, inBmpH);
			bmpres.setPixels(pixels, 0, inBmpW, 0, 0, inBmpW, inBmpH);
			return new Image(bmpres);
		}
		else {
			// open pixel stream from TIFF file via JNI
			try {
				// These native calls take no handle, so they run in this order: open, size,
				// pixels, close.
				AndroidTiffUtil.nativeTiffOpen(stream.getName());
				try {
					int inBmpW = AndroidTiffUtil.nativeTiffGetWidth();
					int inBmpH = AndroidTiffUtil.nativeTiffGetHeight();
					bmp =  android.graphics.Bitmap.createBitmap(inBmpW, inBmpH, android.graphics.Bitmap.Config.ARGB_8888);
					bmp.setPixels(AndroidTiffUtil.nativeTiffGetPixels(), 0, inBmpW, 0, 0, inBmpW, inBmpH);
				} finally {
					AndroidTiffUtil.nativeTiffClose();
				}
			} catch (Exception e) {
				throw new RuntimeException("Unknown image format." + e.getMessage());
			}
			return new Image(bmp);
		}
	}
	
	/**
	 * Helper that copies the provided input to a file.
	 * @param input	 Stream with image data
	 * @param tempOutputPath path of the file to write
	 * @return the path of the written file
	 */
	private static String saveToTempFile(InputStream input, String tempOutputPath) {
	    // Only the name part is kept, so the file is written in the working directory and a
	    // relative name is returned.
	    String fileName = Path.getFileName(tempOutputPath);
		File path = null;
		try {
    		path = new File(fileName);
	    } catch (Exception e) {
	    	fileName = tempOutputPath;
	    	path = new File(fileName);
	    }	
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(path);
			byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until end of stream; input is left open.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
			return fileName;
		}
		catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
		finally {
			try {
				if (output != null) 
				{ 
					output.close(); 
				}
			} catch (IOException e) {
				throw new RuntimeException(e.getMessage());
			}
		}
	}

	/**
	 * Creates an {@link Image} from the specified file.
	 * 
	 * @param fileName   The filename of the image contained in this {@link Image}.
	 * @return The {@link Image} this method creates.
	 */
	public static Image fromFile(String fileName)
	{
	    try {
			FileStream fs = new FileStream(fileName, 3);
			try {
				return fromFileStream(fs);
			} finally {
				fs.close();
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	public int getPixelFormat()
	{
		return pixelFormat;
	}
	
	/**
	 * Always reports that the pixel format has no alpha channel.
	 * @param pixfmt  The pixfmt to check.
	 */
	public static boolean isAlphaPixelFormat(int pixfmt)
	{
		return false;
	}

	public void dispose()
	{	
		// recycle frees the pixel memory. The null check makes a second dispose harmless.
		// Afterwards getWidth and getHeight cannot be used.
		if (bitmap!=null)
			bitmap.recycle();
		bitmap = null;
	}
	
	public Graphics getGraphics()
	{
		return null;
	}

	public android.graphics.Bitmap toAndroid()
	{
		return bitmap;
	}

	public int getFrameCount(FrameDimension fd)
	{
		// Always one frame; selectActiveFrame does nothing.
		return 1;
	}

	public void selectActiveFrame(FrameDimension time, int i)
	{
		
	}
	
	public static int getPixelFormatSize(int pixfmt)
	{
		int result;
		// the pixel size in bits is stored in the second byte
		if ((pixfmt & 0xFF00) > 0)
			result = (pixfmt >> 8) & 0xFF;
		else
			result = 0;
		return result;
	}
	
	/**
	 * Determine if the specified pixel format is an indexed format.
	 */
	public static boolean isIndexedPixelFormat(int pixfmt)
	{
		// Any value with bit 16 set counts as indexed, for example 0x10800.
		if ((pixfmt & 0x10000) != 0)
			return true;
		return false;
	}
}
