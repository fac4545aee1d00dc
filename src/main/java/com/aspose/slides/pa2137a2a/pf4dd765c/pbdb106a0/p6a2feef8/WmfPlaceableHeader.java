/*
 * Reads and checks a placeable metafile header from a byte array and returns the number of bytes
 * it takes. It requires a fixed key and an XOR checksum over the header words. It normalizes
 * negative bounds into positive extents with flip flags and falls back to 1440 units per inch when
 * the stored value is below 1.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Rectangle;

final class WmfPlaceableHeader
{
  int parse(byte[] data, int offset)
    throws et
  {
    this.key = eo.int_(data, offset);
    // A mismatched key rejects the data before any other field is read.
    if (this.key != 0x9AC6CDD7) {
      throw new et("Error reading WMFPlaceableHeader");
    }
    // The XOR of all header words must come out as zero
    this.checksum = eo.if__2(data, offset);
    offset += 2;
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    this.hmf = eo.if__2(data, offset);
    this.checksum = ((short)(this.checksum ^ this.hmf));
    offset += 2;
    // The bounds rectangle is read at this offset, and the next four XOR steps walk across the
    // same words.
    this.bounds = eo.byte_(data, offset);
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    // Example: x 100 with width -50 becomes x 50 with width 50 and flipX set; the height case
    // works the same way.
    if (this.bounds.width < 0) {
      this.bounds.x += this.bounds.width;
      this.bounds.width = (-this.bounds.width);
      this.flipX = true;
    }
    if (this.bounds.height < 0) {
      this.bounds.y += this.bounds.height;
      this.bounds.height = (-this.bounds.height);
      this.flipY = true;
    }
    this.inch = eo.if__2(data, offset);
    this.checksum = ((short)(this.checksum ^ this.inch));
    offset += 2;
    if (this.inch < 1)
    {
      this.inch = 1440;
    }
    // The reserved value is read whole, and its two halves then join the XOR.
    this.reserved = eo.int_(data, offset);
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    offset += 2;
    // The stored checksum word itself is XORed in without advancing, so a valid header reduces to
    // zero.
    this.checksum = ((short)(this.checksum ^ eo.if__2(data, offset)));
    
    if (this.checksum != 0) {
      throw new et("Error reading WMFPlaceableHeader");
    }
    // After the check passes, the field holds the stored checksum word instead of the running XOR.
    this.checksum = eo.if__2(data, offset);
    return 22;
  }
  
  int key = 0;
  short hmf = 0;
  short checksum = 0;
  short inch = 0;
  int reserved = 0;
  boolean flipX = false;
  boolean flipY = false;
  Rectangle bounds = null;
}
