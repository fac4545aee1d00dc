/*
 * Points by index at one bitmap record of an EMF or WMF image. Each constructor sets one source,
 * and getData reads that record's bytes from it and returns a copy.
 */
package com.aspose.imaging.internal.metafile2;

public final class MetafileImageRef
{
  EmfMetafileImage emfSource = null;
  MetafileImage3 wmfSource = null;
  int index;

  MetafileImageRef(EmfMetafileImage source, int index)
  {
    this.emfSource = source;
    this.index = index;
  }

  MetafileImageRef(MetafileImage3 source, int index)
  {
    this.wmfSource = source;
    this.index = index;
  }

  public int getIndex()
  {
    return this.index;
  }

  public byte[] getData()
  {
    byte[] data;
    if (this.emfSource != null)
    {
      data = ((EmfBitmapRecord)this.emfSource.records[this.index]).data;
    }
    else
    {
      data = ((PdfNumbers)this.wmfSource.records[this.index]).data;
    }

    return data.clone();
  }
}
