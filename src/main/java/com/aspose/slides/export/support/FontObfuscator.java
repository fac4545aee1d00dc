package com.aspose.slides.export.support;

import com.aspose.slides.engine.StringHelper;
import com.aspose.slides.export.typography.GlyphSubsetter;
import com.aspose.slides.console.packaging.EmbeddedPart;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.io.fileattributes.GuidFormatter;

public class FontObfuscator
{
  public static EmbeddedPart embedObfuscatedFont(GlyphSubsetter font, String partName)
  {
    MemoryStream stream = new MemoryStream();
    byte[] data;
    try
    {
      font.save(stream, true, false);
      data = StringHelper.toByteArray(stream);
    }
    finally
    {
      if (stream != null) stream.dispose();
    }
    return createFontPart(data, partName);
  }

  private static EmbeddedPart createFontPart(byte[] fontData, String partName)
  {
    byte[] obfuscated = xorWithGuidKey(fontData, partName);
    EmbeddedPart part = new EmbeddedPart(partName, "application/vnd.ms-package.obfuscated-opentype");
    part.getStream().write(obfuscated, 0, Array.wrap(obfuscated).getLength());
    return part;
  }

  // XORs the first 32 bytes with the GUID key bytes, taken in reverse order.
  private static byte[] xorWithGuidKey(byte[] data, String partName)
  {
    byte[] keyBytes = guidKeyBytes(partName);
    // The array is changed in place and must hold at least 32 bytes. With a 16-byte key, i=0 uses
    // key byte 15, i=15 uses byte 0, and i=16 wraps back to byte 15, so the reversed key is
    // applied twice.
    for (int i = 0; i < 32; i++)
    {
      int j = Array.wrap(keyBytes).getLength() - i % Array.wrap(keyBytes).getLength() - 1;
      data[i] = (byte)(data[i] ^ keyBytes[j]);
    }
    return data;
  }

  private static byte[] guidKeyBytes(String partName)
  {
    String canonical = GuidFormatter.normalize(partName);
    return StringHelper.guidToByteArray(new Guid(canonical));
  }
}
