package com.aspose.slides;

/**
 * The private constructor means only classes nested inside this one can subclass it.
 */
abstract class BitmapConverter {
  private BitmapConverter() {
  }

  abstract EncodedImage encode(com.aspose.slides.imaging.bitmap.Bitmap image);

  abstract com.aspose.slides.imaging.bitmap.Bitmap decode(EncodedImage stream);

  // Returns the source itself when it already has the requested pixel format,
  // otherwise a copy redrawn into a new bitmap of that format.
  static com.aspose.slides.imaging.bitmap.Bitmap copyWithType(com.aspose.slides.imaging.bitmap.Bitmap source, int type) {
    // When the source is returned itself, changing or disposing the result affects the source too.
    if (source.getPixelFormat() == type) {
      return source;
    }

    com.aspose.slides.imaging.bitmap.Bitmap copy = new com.aspose.slides.imaging.bitmap.Bitmap(
        source.getWidth(),
        source.getHeight(),
        type);

    // The resolution is copied so the copy keeps the same physical size as the source.
    copy.setResolution(source.getHorizontalResolution(), source.getVerticalResolution());

    com.aspose.slides.chars.console.imaging.Graphics graphics =
        com.aspose.slides.chars.console.imaging.Graphics.fromImage(copy);

    // The new bitmap is cleared to transparent before the source is drawn over it at full size.
    graphics.clear(com.aspose.slides.imaging.bitmap.Color2.getTransparent().copy());
    graphics.setCompositingMode(1);
    graphics.drawImage(source, 0, 0);

    graphics.dispose();
    return copy;
  }
}
