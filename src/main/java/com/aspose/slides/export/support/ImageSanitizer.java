/*
 * Decides whether image bytes can be kept as they are and, if not, re-encodes them. sanitizeImage
 * asks isSupportedFormat, which detects the format code and then runs a structural check for JPEG
 * (4), PNG (5) or TIFF (8). Bytes that pass come back unchanged; others are decoded into an
 * ImageSource and re-saved by normalizeImage, and data the decoder rejects becomes an empty array.
 */
package com.aspose.slides.export.support;

import com.aspose.slides.util.BigEndianStream;
import com.aspose.slides.util.Preconditions;
import com.aspose.slides.engine.StringHelper;
import com.aspose.slides.pbdb106a0.brushes.ImageSource;
import com.aspose.slides.halftone.ImageFormatHelper;
import com.aspose.slides.halftone.ImageHeaderReader;
import com.aspose.ms.System.ArgumentException;
import com.aspose.slides.runtime.system.TextEncoding;
import com.aspose.ms.System.IO.MemoryStream;

public class ImageSanitizer
{
  private ImageSanitizer()
  {
  }

  public static byte[] normalizeImage(ImageSource image)
  {
    MemoryStream stream = new MemoryStream();
    switch (image.getFormat())
    {
        // Called from sanitizeImage, bytes reach this switch only after failing isSupportedFormat,
        // so a JPEG, PNG or TIFF is rewritten through the decoder in its own format, and code 7 is
        // written as PNG.
        case 4:
        case 5:
        case 8:
            image.save(stream, image.getFormat());
            break;
        case 7:
            image.save(stream, 5);
            break;
        default:
            image.saveWithQuality(stream, 100);
            break;
        }
    return StringHelper.toByteArray(stream);
  }

  public static byte[] sanitizeImage(byte[] imageData)
  {
    if (isSupportedFormat(imageData))
    {
      return imageData;
    }
    try
    {
      ImageSource image = new ImageSource(imageData);
      try
      {
        return normalizeImage(image);
      }
      finally
      {
        if (image != null) image.dispose();
      }
    }
      catch (ArgumentException e)
    {
      // Fall through to an empty array for unrecognized formats.
    }
    // Reached only after an ArgumentException; any other exception from decoding or saving
    // propagates to the caller.
    return StringHelper.emptyByteArray();
  }

  private static boolean isSupportedFormat(byte[] imageData)
  {
    switch (ImageFormatHelper.detectFormat(imageData))
    {
        case 8:
            return isTiff(imageData);
        case 4:
            return isJpeg(imageData);
        case 5:
            return isPng(imageData);
        default:
            return false;
    }
}

  public static boolean isJpeg(byte[] imageData)
  {
    Preconditions.check(ImageFormatHelper.hasJpegSignature(imageData));
    MemoryStream stream = new MemoryStream(imageData);
    try
    {
      BigEndianStream bigEndianStream = new BigEndianStream(stream);
      bigEndianStream.readUInt16(); // Skip the start-of-image marker.
      int segmentHeader = bigEndianStream.readUInt16(); // Read the segment header.
      // Decides on the first marker that is either a frame marker or one of the listed APP
      // markers, skipping all others. For 0xFFC2, 0xFFC2 & 0xFFF0 = 0xFFC0, so the result is
      // false; 0xFFC4 masks the same way but is excluded, so it gets skipped.
      while (true)
      {
        // A start-of-frame marker (other than DHT and DAC) before any APPn segment.
        if ((segmentHeader & 0xffff & 0xFFF0) == 0xFFC0 &&
               (segmentHeader & 0xffff) != 0xFFC4 && (segmentHeader & 0xffff) != 0xFFCC)
        {
          return false;
        }
        switch (segmentHeader)
        {
            // APP0, APP1, APP2, APP13, APP14
            case 0xFFE0:
            case 0xFFE1:
            case 0xFFE2:
            case 0xFFED:
            case 0xFFEE:
              return true;
            default:
              {
                // Jump to the next segment
                stream.seek((bigEndianStream.readUInt16() & 0xffff) - 2, 1);
                // The seek above skips the segment body: its length field counts its own two
                // bytes, hence the -2, and origin 1 is the current position. A length of 0x0043
                // skips 65 bytes, landing here on the next marker.
                segmentHeader = bigEndianStream.readUInt16();
                continue;
              }
          }
      }
    }
    finally
    {
      if (stream != null) stream.dispose();
    }
  }

  public static boolean isPng(byte[] imageData)
  {
    Preconditions.check(ImageFormatHelper.hasPngSignature(imageData));
    // Check if both the IHDR chunk and IEND chunk present
    // Determine the size of the PNG header
    MemoryStream stream = new MemoryStream(imageData);
    try
    {
      BigEndianStream bigEndianStream = new BigEndianStream(stream);
      final int headerSize = 8;
      // Skip the header
      stream.setPosition(headerSize);
      String firstChunk = "";
      boolean isFirst = true;
      String lastChunk = "";
      // Each chunk is a 4-byte length, a 4-byte type, the data and a 4-byte CRC; the loop runs
      // while a full length and type remain.
      while (stream.getPosition() <= stream.getLength() - 8)
      {
        // Read the chunk
        long ulCunkLength = bigEndianStream.readUInt32();
        String chunkType = TextEncoding.decode(bigEndianStream.readBytes(4));
        if (isFirst)
        {
          firstChunk = chunkType;
          isFirst = false;
        }
        lastChunk = chunkType;

        // After 8 bytes are read, skipping length + 4 passes the data and the CRC; an IEND of
        // length 0 skips only its CRC.
        stream.seek((ulCunkLength & 0xffffffffL) + 4L, 1);
      }
      // Chunks between the first and the last are not examined.
      return "IHDR".equals(firstChunk) && "IEND".equals(lastChunk);
    }
    finally
    {
      if (stream != null) stream.dispose();
    }
  }

  public static boolean isTiff(byte[] imageData)
  {
    Preconditions.check(ImageFormatHelper.hasTiffSignature(imageData));
    return new ImageHeaderReader(imageData).isValid();
  }
}
