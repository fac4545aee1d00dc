/*
 * Parses the fixed part of a metafile header from a byte array and exposes its fields through
 * accessors. parse rejects a type other than 0 or 1 and a header size below 9, and it returns how
 * many bytes the header takes.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

public final class gi
{
  public gi() {}
  
  int parse(byte[] data, int offset)
    throws et
  {
    this.type = eo.if__2(data, offset);
    offset += 2;
    if ((this.type < 0) || (this.type > 1))
    {
      throw new et("Error reading WMFHeader.");
    }
    this.headerSize = eo.if__2(data, offset);
    offset += 2;
    if (this.headerSize < 9)
    {
      throw new et("Error reading WMFHeader.");
    }
    this.version = eo.if__2(data, offset);
    offset += 2;
    this.size = eo.int_(data, offset);
    offset += 4;
    this.numberOfObjects = eo.if__2(data, offset);
    offset += 2;
    this.maxRecord = eo.int_(data, offset);
    offset += 4;
    
    // Header size is given in 16-bit words
    return 2 * this.headerSize;
  }
  
  short type = 0;
  short headerSize = 0;
  short version = 0;
  int size = 0;
  short numberOfObjects = 0;
  int maxRecord = 0;
  /**
   * parse never sets this field, so case_ returns 0 unless the field is assigned elsewhere.
   */
  short numberOfParameters = 0;
  
  public short do__3() {
    return this.version;
  }
  
  public int if__2() {
    return this.size;
  }
  
  public int for_() {
    // The sum of the size and headerSize fields as stored, with no unit conversion.
    return if__2() + new_();
  }
  
  public short int_() {
    return this.type;
  }
  
  public short new_() {
    return this.headerSize;
  }
  
  public short try_() {
    return this.numberOfObjects;
  }
  
  public int byte_() {
    return this.maxRecord;
  }
  
  public short case_() {
    return this.numberOfParameters;
  }
}
