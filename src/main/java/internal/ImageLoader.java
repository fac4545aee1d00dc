/*
 * Loads one image from a byte array, a stream, a local path or an http/https address into a slot
 * of the inserter's image table, then hands the slot to PdfImageWriter. Streams that are neither j
 * nor m are first copied into an m stream so later steps can rewind them. The numeric image type
 * picks the route: the image is decoded as a bitmap or metafile, reduced to one frame, passed to
 * ImageStreamLoader, rasterized to PNG, or re-encoded as JPEG at quality 95. Bitmaps with palette
 * entries of types 10 and 5 may instead be read by BmpImageReader as raw rows and deflated. The
 * options string and ImageFilterApplier then adjust the slot before it is marked ready and
 * written.
 */
package internal;

import aspose.pdf.ImageFileType;
import aspose.pdf.Pdf;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Imaging.MetafileHeader;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Drawing2D.InterpolationMode;
import com.aspose.ms.System.Drawing.Drawing2D.PixelOffsetMode;
import com.aspose.ms.System.Drawing.Drawing2D.SmoothingMode;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Enum;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

final class ImageLoader {

  /**
   * Returns imageId on success and -1 on a tolerated failure; other failures throw. A -1 comes
   * only from the canSkipException paths or from a failed http download in the final bitmap
   * branch. fileData is read only for type 10, frameNumber and isConstantImage only for type 4,
   * and resolution only for types 6 and 9. maskId is checked only for the "masked" option, but it
   * is always passed on to ImageFilterApplier.
   */
  static int loadImage(PdfImageInserter inserter, int imageId, int imageType, String filePath,
                       String httpLink, String options, int maskId, int frameNumber,
                       boolean canSkipException, boolean isConstantImage, boolean inPlaceCapable,
                       boolean disposeStream, byte[] fileData, p imageStream, BlendMode blendMode,
                       float resolution) {
    // needDispose keeps the decoded bitmap alive past the step that reads resolution and disposes
    // it. isFailed is set once the primary source has been handled, and the httpLink fallback runs
    // only while it is still false.
    boolean needDispose = false;
    boolean isFailed = false;
    // Culture used by the case-insensitive option comparisons near the end.
    CultureInfo TempLong = new CultureInfo("");

    //converting to memory stream needed for next actions
    if (!(imageStream instanceof j) && !(imageStream instanceof m)) {
      // A null stream stays null, and later branches read from filePath or fileData instead.
      if (imageStream != null) {
        p memoryStream = copyToMemoryStream(imageStream);

        // copyToMemoryStream returns null only when rewinding or reading the source threw.
        if (memoryStream == null) {
          throw new IllegalStateException(StringExtensions.concat(new String[]{"Cannot use in image stream of type '",
              HtmlWeb.getType(imageStream).toString(), "'"}));
        }

        imageStream = memoryStream;
      }
    }

    // The slot object from the table is changed in place, and the same object is stored back at
    // the end.
    ImageResource mode = inserter.getImageTable().images[imageId];
    mode.blendMode = blendMode;

    if (imageStream != null) {
      mode.hasStream = true;
    }

    // Type 10 decodes from fileData. If a Bitmap can't be built, the same bytes are rewound and
    // retried with BmpImageReader before the error is rethrown.
    if (imageType == 10) {
      try {
        m bitmapSource = new m(fileData);

        try {
          mode.bitmap = new Bitmap(bitmapSource);
          needDispose = true;
        } catch (Exception bitmapError) {
          Pdf.a(bitmapError);
          bitmapSource.setPosition(0L);

          if (tryLoadPreparedImage(inserter, imageType, mode, bitmapSource, null, imageId, options,
              inPlaceCapable)) {
            return imageId;
          }

          throw bitmapError;
        }

        // A bitmap now exists, so the httpLink fallback is skipped. A bitmap with palette entries
        // is rerouted to raw-row loading, and on success the bitmap is disposed because the slot
        // now holds the deflated rows.
        isFailed = true;

        if (mode.bitmap.getPalette().getEntries() != null &&
            h_2.a((Object) mode.bitmap.getPalette().getEntries()).e() > 0) {
          bitmapSource.setPosition(0L);

          if (tryLoadPreparedImage(inserter, imageType, mode, bitmapSource, null, imageId, options,
              inPlaceCapable)) {
            if (mode.bitmap != null) {
              mode.bitmap.dispose();
            }

            return imageId;
          }
        }
      } catch (ArgumentException argumentError) {
        Pdf.a(argumentError);

        // With no httpLink the failure throws or returns -1. With a link, isFailed may still be
        // false, and the link is tried below.
        if (httpLink == null) {
          if (!canSkipException) {
            throw new IllegalStateException("Couldn't open memory image.");
          }

          return -1;
        }
      }
    } else {
      try {
        if (filePath != null) {
          // For a remote path, the stream JavaNet.a returns is closed in the finally block whether
          // or not decoding succeeds.
          if (StringExtensions.startsWith(filePath, "http://") || StringExtensions.startsWith(filePath, "https://")) {
            p webResponse = JavaNet.a(filePath, Pdf.getTimeOutOfFileWebRequest());

            try {
              // Types 6 and 9 are read as Metafile and every other type as Bitmap.
              if (imageType != 6 && imageType != 9) {
                mode.bitmap = new Bitmap(webResponse);
              } else {
                mode.metafile = new Metafile(webResponse);
              }
            } finally {
              webResponse.close();
            }
          } else if (imageType != 6 && imageType != 9) {
            mode.bitmap = new Bitmap(filePath);

            // A type 5 bitmap with palette entries is retried as raw rows; when that fails, the
            // decoded bitmap is kept and loading goes on.
            if (imageType == 5 && mode.bitmap.getPalette().getEntries() != null &&
                h_2.a((Object) mode.bitmap.getPalette().getEntries()).e() > 0) {
              if (tryLoadPreparedImage(inserter, imageType, mode, null, filePath, imageId, options,
                  inPlaceCapable)) {
                return imageId;
              }
            }
          } else {
            mode.metafile = new Metafile(filePath);
          }

          isFailed = true;
        } else {
          // Rewound because a j or m stream given by the caller may sit at any position.
          imageStream.setPosition(0L);

          if (imageType != 6 && imageType != 9) {
            mode.bitmap = new Bitmap(imageStream);

            if (imageType == 5 && mode.bitmap.getPalette().getEntries() != null &&
                h_2.a((Object) mode.bitmap.getPalette().getEntries()).e() > 0) {
              imageStream.setPosition(0L);
              if (tryLoadPreparedImage(inserter, imageType, mode, imageStream, null, imageId, options,
                  inPlaceCapable)) {
                return imageId;
              }
            }
          } else {
            mode.metafile = new Metafile(imageStream);
          }

          isFailed = true;
        }
      } catch (Exception loadError) {
        Pdf.a(loadError);

        // For type 4, the first frame from ImageFrameReader is saved as JPEG into a new stream,
        // and from here on the image is handled as type 2 with no file path.
        if (imageType == 4) {
          Bitmap exception;

          if (filePath == null) {
            exception = (Bitmap) ImageFrameReader.readFrames(imageStream).get_Item(0);
          } else {
            exception = (Bitmap) ImageFrameReader.readFrames(filePath).get_Item(0);
          }

          if (exception != null) {
            p image = new m();
            exception.save(image, ImageFormat.getJpeg());
            mode.bitmap = exception;
            mode.dataStream = image;
            imageStream = image;
            filePath = null;
            imageType = 2;
            isFailed = true;
          }
        } else if (httpLink == null) {
          // Without a link or skip permission, the load counts as handled with no image, and
          // needDispose keeps any bitmap that exists.
          if (canSkipException) {
            Pdf.a(loadError);
            return -1;
          }

          isFailed = true;
          needDispose = true;
        }
      }
    }

    // try to load image from httpLink
    if (httpLink != null && !isFailed) {
      try {
        // A link without an http or https prefix is opened as a local path.
        if (!StringExtensions.startsWith(httpLink, "http://") && !StringExtensions.startsWith(httpLink, "https://")) {
          if (imageType != 6 && imageType != 9) {
            mode.bitmap = new Bitmap(httpLink);
          } else {
            mode.metafile = new Metafile(httpLink);
          }
        } else {
          p linkStream = JavaNet.a(httpLink, Pdf.getTimeOutOfFileWebRequest());

          try {
            if (imageType != 6 && imageType != 9) {
              mode.bitmap = new Bitmap(linkStream);
            } else {
              mode.metafile = new Metafile(linkStream);
            }
          } finally {
            linkStream.close();
          }
        }
      } catch (Exception linkError) {
        Pdf.a(linkError);

        if (canSkipException) {
          return -1;
        }

        throw new IllegalStateException(
            StringExtensions.concat(new String[]{"Couldn't open image file: ", httpLink}));
      }

      // The link replaces filePath, so later branches reopen the image from it.
      filePath = httpLink;

      // A type 10 image keeps the bitmap loaded from the link.
      if (imageType == 10) {
        // Setting needDispose keeps this bitmap, so the final type 10 branch does not decode
        // fileData again.
        needDispose = true;
      }
    }

    if (mode.bitmap != null) {
      mode.palette = mode.bitmap.getPalette();
    }

    // Unless it is kept, the decoded bitmap is used only for its resolution and palette. For
    // example, a type 1 bitmap is disposed here, and ImageStreamLoader later reads filePath or
    // imageStream again.
    if (mode.bitmap != null && !needDispose) {
      mode.horizontalResolution = mode.bitmap.getHorizontalResolution();
      mode.verticalResolution = mode.bitmap.getVerticalResolution();
      mode.bitmap.dispose();
      mode.bitmap = null;
    }

    // Type 2 keeps the encoded bytes: remote data is copied byte by byte into dataStream, a local
    // file is opened as j into jpegStream, and a given stream goes to whichever field matches its
    // class.
    if (imageType == 2) {
      try {
        p webStream;
        if (filePath != null) {
          if (StringExtensions.startsWith(filePath, "http://") || StringExtensions.startsWith(filePath, "https://")) {
            webStream = JavaNet.a(filePath, Pdf.getTimeOutOfFileWebRequest());
            new StreamReader(webStream);
            mode.dataStream = new m();
            com.aspose.ms.System.IO.BinaryWriter writer = new com.aspose.ms.System.IO.BinaryWriter(mode.dataStream);

            int readByte;
            while ((readByte = webStream.readByte()) != -1) {
              writer.writeByte((byte) readByte);
            }

            mode.jpegStream = null;
            webStream.close();
          } else {
            mode.jpegStream = new j(filePath, 3, 1);
            mode.dataStream = null;
          }
        } else {
          mode.jpegStream = null;
          mode.dataStream = null;

          if (imageStream instanceof j) {
            mode.jpegStream = Operators.as(imageStream, j.class);
          }

          if (imageStream instanceof m) {
            mode.dataStream = Operators.as(imageStream, m.class);
          }
        }
      } catch (Exception jpegError) {
        Pdf.a(jpegError);
        throw new IllegalStateException(
            StringExtensions.concat(new String[]{"Couldn't open image file: ", filePath}));
      }
    } else if (imageType == 4) {
      p stream1 = imageStream;
      boolean isConstant = isConstantImage;
      int frameId = frameNumber;
      String filename = filePath;
      PdfImageInserter pdfInserter = inserter;
      int index = imageId;
      ImageResource image = inserter.getImageTable().images[imageId];
      Bitmap tiffBitmap = null;

      try {
        try {
          if (filename != null) {
            if (StringExtensions.startsWith(filename, "http://") || StringExtensions.startsWith(filename, "https://")) {
              p webStream = JavaNet.a(filename,
                  Pdf.getTimeOutOfFileWebRequest());
              try {
                tiffBitmap = new Bitmap(webStream);
              } finally {
                webStream.close();
              }
            } else {
              tiffBitmap = new Bitmap(filename);
            }
          } else {
            tiffBitmap = new Bitmap(stream1);
          }
        } catch (Exception openError) {
          Pdf.a(openError);

          if (filename != null) {
            throw new IllegalStateException(
                StringExtensions.format("Couldn't open image file: {0}", new Object[]{filename}));
          }

          throw new IllegalStateException("Invalid image stream");
        }

        if (frameId >= tiffBitmap.getFrameCount(FrameDimension.getPage())) {
          throw new IllegalStateException(
              StringExtensions.format("Bad tiff frame number:{0}", new Object[]{frameId}));
        }

        FrameData frames;

        // If selecting the frame fails, the frame is read again through ImageFrameReader by file
        // name, or from the stream when there is none.
        try {
          tiffBitmap.selectActiveFrame(FrameDimension.getPage(), frameId);
          frames = FrameData.create(tiffBitmap, null, isConstant);
          tiffBitmap.dispose();
        } catch (Exception frameError) {
          Exception e2 = frameError;
          Pdf.a(frameError);
          tiffBitmap.dispose();
          if (filename != null) {
            frames = FrameData.create(ImageFrameReader.readFrames(filename, frameId), null, isConstant);
          } else {
            stream1.setPosition(0L);
            frames = FrameData.create((Bitmap) ImageFrameReader.readFrames(stream1).get_Item(frameId),
                null, isConstant);
          }
          Pdf.a(e2);
        }

        // The slot is filled from FrameData and written at once, skipping the option and filter
        // steps below.
        image.frame = frames;
        image.ready = true;
        pdfInserter.getImageTable().images[index] = image;
        image.width = frames.getWidth();
        image.height = frames.getHeight();
        image.bitDepth = frames.getBitDepth();
      } finally {
        // Also disposes the bitmap when an exception leaves between opening it and the frame
        // steps.
        if (tiffBitmap != null) {
          tiffBitmap.dispose();
        }
      }

      PdfImageWriter.writeImage(inserter, imageId, imageType, true);
      return imageId;
    } else if (imageType == 1 || imageType == 3) {
      // Types 1 and 3 leave reading to ImageStreamLoader and also skip the option and filter
      // steps.
      ImageStreamLoader.load(inserter, imageId, filePath, disposeStream, imageStream);
      PdfImageWriter.writeImage(inserter, imageId, imageType, true);
      return imageId;
    } else {
      // Every other type first makes sure a bitmap exists unless it is a metafile type. Metafiles
      // are then rasterized to PNG, and everything else is re-encoded as JPEG.
      if (imageType == 10) {
        if (mode.bitmap == null) {
          m image = new m(fileData);
          mode.bitmap = new Bitmap(image);
        }
      } else if (mode.bitmap == null && imageType != 6 && imageType != 9) {
        if (filePath != null) {
          if (StringExtensions.startsWith(filePath, "http://") || StringExtensions.startsWith(filePath, "https://")) {
            // Quote characters are removed from the address before it is opened, and a failure
            // returns -1 even when canSkipException is false.
            filePath = StringExtensions.replace(StringExtensions.replace(filePath, "'", ""), "\"", "");

            try {
              p image = JavaNet.a(filePath, Pdf.getTimeOutOfFileWebRequest());
              try {
                mode.bitmap = new Bitmap(image);
              } finally {
                image.close();
              }
            } catch (Exception downloadError) {
              Pdf.a(downloadError);
              mode.bitmap = null;
              return -1;
            }
          } else {
            mode.bitmap = new Bitmap(filePath);
          }
        } else {
          imageStream.setPosition(0L);
          mode.bitmap = new Bitmap(imageStream);
        }
      }

      mode.dataStream = new m();

      if (imageType == 9 || imageType == 6) {
        // The PNG made at the requested resolution goes through ImageStreamLoader and is written
        // as type 3.
        Bitmap rasterized = rasterizeScaled(mode.metafile, resolution);
        rasterized.save(mode.dataStream, ImageFormat.getPng());
        rasterized.dispose();
        mode.metafile.dispose();
        ImageStreamLoader.load(inserter, imageId, null, disposeStream, mode.dataStream);
        PdfImageWriter.writeImage(inserter, imageId, 3, true);
        return imageId;
      }

      // findJpegEncoder returns null when no installed encoder reports the image/jpeg MIME type.
      ImageCodecInfo preparedEncoderType = findJpegEncoder();
      EncoderParameter param = new EncoderParameter(Encoder.Quality, 95);
      EncoderParameters preparedEncoderParams = new EncoderParameters(1);
      preparedEncoderParams.getParam()[0] = param;
      mode.bitmap.save(mode.dataStream, preparedEncoderType, preparedEncoderParams);

      if (mode.bitmap != null) {
        mode.bitmap.dispose();
      }

      // The re-encoded image continues down the type 2 path: decode mode, options and filters.
      imageType = 2;
    }

    if (imageType != 2) {
      throw new ArgumentException(StringExtensions.concat(new String[]{"Invalid image type : ",
          Enum.getName(ImageFileType.class, imageType)}));
    }

    mode.decodeMode = 1;

    // "masked" accepts maskId when it is negative, or when it names a ready slot below
    // imageSlotCount whose filterType is 9, which tryLoadPreparedImage sets for "mask" images.
    // "mask" always throws, "colorize" requires at most one component and sets filterType 10, and
    // any other non-empty string throws.
    if (options != null && options.length() != 0) {
      if (StringExtensions.compare(options, "masked", true, TempLong) == 0) {
        if (maskId < 0 || maskId < inserter.getImageTable().imageSlotCount &&
            inserter.getImageTable().images[maskId].ready &&
            inserter.getImageTable().images[maskId].filterType == 9) {
          mode.maskIndex = maskId;
        } else {
          mode.maskData.close();
          if (mode.jpegStream != null) {
            mode.jpegStream.close();
          }
          if (mode.dataStream != null) {
            mode.dataStream.close();
          }
          throw new IllegalStateException("Invalid PNG mask.");
        }
      } else if (StringExtensions.compare(options, "mask", true, TempLong) == 0) {
        if (mode.bitmap != null) {
          mode.bitmap.dispose();
        }

        throw new IllegalStateException("Can't handle JPEG image mask.");
      } else if (StringExtensions.compare(options, "colorize", true, TempLong) == 0) {
        if (mode.componentCount > 1) {
          mode.maskData.close();
          mode.jpegStream.close();
          throw new IllegalStateException("Can't colorize image more than 1 compont.");
        }

        mode.filterType = 10;
      } else {
        throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown string parameter.", options}));
      }
    }

    // Marked loaded before the filters run and marked ready only after them.
    mode.loaded = true;

    try {
      // pdfVersion reaches the filter as an int through a string round trip, and any filter
      // failure comes back as ArgumentException naming the image type.
      ImageFilterApplier.apply(mode, options, maskId,
          Convert.toInt32(com.aspose.ms.System.Int32Extensions.toString(inserter.pdfVersion)));
    } catch (Exception filterError) {
      Pdf.a(filterError);
      throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown image type : ",
          Enum.getName(ImageFileType.class, imageType)}));
    }

    // paletteSize counts the entries of the palette captured from the bitmap earlier.
    if (mode.palette != null) {
      mode.paletteSize = h_2.a((Object) mode.palette.getEntries()).e();
    }

    mode.ready = true;

    if (filePath != null) {
      mode.fileName = String.valueOf(filePath);
    }

    inserter.getImageTable().images[imageId] = mode;
    PdfImageWriter.writeImage(inserter, imageId, imageType, true);
    return imageId;
  }

  /**
   * Scales the metafile bounds by resolution divided by the header DPI on each axis, and the cast
   * truncates toward zero. For example, a bounds width of 200 at 96 DPI with resolution 288 gives
   * a ratio of 3 and 600 pixels.
   */
  private static Bitmap rasterizeScaled(Metafile metafile, float resolution) {
    MetafileHeader mh = metafile.getMetafileHeader();

    float dpiX = mh.getDpiX();
    float dpiY = mh.getDpiY();

    float ratioX = resolution / dpiX;
    float ratioY = resolution / dpiY;

    int pixelWidth = (int) (mh.getBounds().getWidth() * ratioX);
    int pixelHeight = (int) (mh.getBounds().getHeight() * ratioY);

    // Width and height are kept at least 1 pixel so a tiny metafile still yields a bitmap.
    if (pixelWidth <= 0) {
      pixelWidth = 1;
    }

    if (pixelHeight <= 0) {
      pixelHeight = 1;
    }

    Bitmap bitmap = new Bitmap(pixelWidth, pixelHeight);

    // The high-quality smoothing, interpolation and pixel-offset modes apply to this drawImage
    // call, and the graphics object is disposed even if drawing throws.
    Graphics graphics = Graphics.fromImage(bitmap);

    try {
      graphics.setSmoothingMode(SmoothingMode.HighQuality);
      graphics.setInterpolationMode(InterpolationMode.HighQualityBicubic);
      graphics.setPixelOffsetMode(PixelOffsetMode.HighQuality);
      graphics.drawImage(metafile, new Rectangle(0, 0, pixelWidth, pixelHeight));
    } finally {
      if (graphics != null) {
        graphics.dispose();
      }
    }

    return bitmap;
  }

  /**
   * Copies from position 0 in 65536-byte chunks, asking for the full buffer each time, until read
   * returns 0 or less. The copy is rewound only when it is non-empty, and any exception yields
   * null.
   */
  private static m copyToMemoryStream(p stream) {
    try {
      stream.setPosition(0L);
      m copyStream = new m();
      byte[] buffer = new byte[65536];

      for (int i = stream.read(buffer, 0, h_2.a(buffer).e());
           i > 0; i = stream.read(buffer, 0, h_2.a(buffer).e())) {
        copyStream.write(buffer, 0, i);
      }

      if (copyStream.getLength() > 0L) {
        copyStream.setPosition(0L);
      }

      return copyStream;
    } catch (Exception copyError) {
      return null;
    }
  }

  /**
   * Scans the installed encoders in order and returns the first one whose MIME type equals
   * image/jpeg.
   */
  private static ImageCodecInfo findJpegEncoder() {
    String mimeType = "image/jpeg";
    ImageCodecInfo[] codecs =
        ImageCodecInfo.getImageEncoders();

    for (int i = 0; i < h_2.a((Object) codecs).e(); ++i) {
      if (StringExtensions.equals(codecs[i].getMimeType(), mimeType)) {
        return codecs[i];
      }
    }

    return null;
  }

  /** The rows of data (stored bottom row first) from the top row down. */
  private static byte[] topDown(byte[] data, int rows) {
    byte[] flipped = new byte[data.length];
    // stride is data.length divided by rows, and any remainder bytes are left zero in the result.
    // With rows 0 the stride is 0 and nothing is copied. Example: 12 bytes in 3 rows gives a
    // stride of 4, so source row 0 lands at offset 8 and row 2 at offset 0.
    int stride = rows > 0 ? data.length / rows : 0;
    for (int row = 0; row < rows; row++) {
      System.arraycopy(data, row * stride, flipped, (rows - 1 - row) * stride, stride);
    }
    return flipped;
  }

  // Loads the image as raw pixel data with its palette; returns false if the reader finds no header.
  private static boolean tryLoadPreparedImage(PdfImageInserter inserter, int imageType, ImageResource mode, p bitmapStream, String bitmapFileName, int imageId, String options, boolean inPlaceCapable) {
    BmpImageReader reader;

    // A stream takes precedence over a file name, and with neither the method returns false.
    if (bitmapStream != null) {
      reader = new BmpImageReader(bitmapStream);
    } else {
      if (bitmapFileName == null) {
        com.aspose.ms.System.m.a().b("Either image stream or image file must be not null.");
        return false;
      }

      reader = new BmpImageReader(bitmapFileName);
    }

    // Without a header the slot is left untouched, so the caller goes on with its bitmap route.
    if (!(reader.header != null)) {
      return false;
    } else {
      // The header height also serves as the row count for reordering the pixel data.
      mode.width = reader.header.width;
      mode.height = reader.header.height;
      mode.bitDepth = reader.header.bitCount;
      // The image stream takes the rows top down (BMP stores them bottom up), deflated as the
      // palette and mask kinds' filter says, one palette index (or mask bit) of bitDepth bits a pixel.
      mode.dataStream = new m(ZlibCompressor.compress(topDown(reader.pixelData, (int) mode.height), 6));
      // One component of bitDepth bits. For example, an 8-bit indexed BMP gives 8 bits per
      // component, and a 1-bit one is marked blackWhite only when inPlaceCapable is set.
      mode.bitsPerComponent = mode.bitDepth;
      mode.componentCount = 1;

      if (mode.bitDepth == 1 && inPlaceCapable) {
        mode.blackWhite = true;
      }

      // The "mask" option is compared after case conversion with b.b(). Mask images carry no color
      // table. The kind is the image's colour space too (9 a stencil mask, 6 indexed).
      if (options != null && StringExtensions.equals("mask", StringExtensions.toLower(options, CultureInfo.getInvariantCulture()))) {
        // Only the exact word "mask", ignoring case, selects kind 9. Any other options value,
        // including null, gets kind 6 with the reader's palette.
        mode.filterType = 9;
        mode.colorSpace = 9;
      } else {
        mode.filterType = 6;
        mode.colorSpace = 6;
        mode.colorTable = new ColorTypes.ColorTable(reader.palette.entries);
        // paletteSize is the number of palette entries the reader found.
        mode.paletteSize = h_2.a((Object) reader.palette.entries).e();
      }

      mode.loaded = true;
      // PdfImageWriter runs before ready is set. The store that follows puts back the same slot
      // object that loadImage took from the table.
      PdfImageWriter.writeImage(inserter, imageId, imageType, true);
      mode.ready = true;
      inserter.getImageTable().images[imageId] = mode;
      return true;
    }
  }
}
