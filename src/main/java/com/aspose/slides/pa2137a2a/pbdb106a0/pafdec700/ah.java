/*
 * Converts chars to UTF-16 bytes and back, in little- or big-endian byte order fixed at
 * construction, and supplies an optional two-byte byte order mark. Each public entry point first
 * checks for null arrays and out-of-range indexes and counts, throwing ArgumentNullException or
 * ArgumentOutOfRangeException. It then passes the work to encodeChars or decodeBytes, which check
 * the destination has room. Those call encodeCharsInto or decodeBytesInto, which build a temporary
 * buffer with BitConverter and send it through swapBytes. swapBytes copies bytes unchanged for
 * little-endian and reverses every byte pair for big-endian. The size helpers all count two bytes
 * per char.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pafdec700;

import com.aspose.ms.System.StringExtensions;

public class ah extends r {
   /**
    * These two constants hold the same values that the constructor passes to the superclass for
    * little-endian and big-endian instances.
    */
   static final int do__3 = 1200;
   static final int while__2 = 1201;
   public static final int double__2 = 2;
   /**
    * Set only by the constructors. It chooses the byte order used for encoding, decoding and
    * char_, and equals compares it.
    */
   private boolean bigEndian;
   /**
    * Decides whether char_ returns the two-byte mark or an empty array; equals also compares it.
    */
   private boolean writePreamble;

   /**
    * The default instance is little-endian, emits the mark, and uses the replacement-character
    * fallback.
    */
   public ah() {
      this(false, true);
      this.bigEndian = false;
      this.writePreamble = true;
   }

   public ah(boolean bigEndian, boolean byteOrderMark) {
      this(bigEndian, byteOrderMark, false);
   }

   public ah(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalid) {
      super(bigEndian ? 1201 : 1200);
      // With throwOnInvalid, do__5 receives a c instance; otherwise it receives an h built around
      // the replacement character U+FFFD.
      if (throwOnInvalid) {
         this.do__5(null, new c());
      } else {
         this.do__5(null, new h("\ufffd"));
      }

      this.bigEndian = bigEndian;
      this.writePreamble = byteOrderMark;
      // The name strings depend on byte order, and byte_ is true only for the little-endian form.
      if (this.bigEndian) {
         this.char_ = "unicodeFFFE";
         this.else_ = "Unicode (Big-Endian)";
         this.goto_ = "unicodeFFFE";
         this.byte_ = false;
         this.long_ = "unicodeFFFE";
      } else {
         this.char_ = "utf-16";
         this.else_ = "Unicode";
         this.goto_ = "utf-16";
         this.byte_ = true;
         this.long_ = "utf-16";
      }

      // for_ is 1200 for both byte orders, even though the superclass received 1201 for
      // big-endian.
      this.for_ = 1200;
   }

   /**
    * Returns the exact byte count for a char range at two bytes per char, so 7 chars give 14. No
    * char is inspected beyond the range checks.
    */
   public int do__8(char[] chars, int index, int count) {
      if (chars == null) {
         throw new com.aspose.ms.System.ArgumentNullException("chars");
      } else if (index >= 0 && index <= chars.length) {
         if (count >= 0 && count <= chars.length - index) {
            return count * 2;
         } else {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("count", this.if__2("ArgRange_Array"));
         }
      } else {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("index", this.if__2("ArgRange_Array"));
      }
   }

   /**
    * Uses the same two-bytes-per-char rule on the whole string, so "abc" gives 6.
    */
   public int do__10(String s) {
      if (s == null) {
         throw new com.aspose.ms.System.ArgumentNullException("s");
      } else {
         return s.length() * 2;
      }
   }

   /**
    * Encodes chars[charIndex, charIndex+charCount) into bytes from byteIndex and returns the
    * number of bytes written. index may equal the array length only when the count is zero.
    */
   public int do__12(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
      if (chars == null) {
         throw new com.aspose.ms.System.ArgumentNullException("chars");
      } else if (bytes == null) {
         throw new com.aspose.ms.System.ArgumentNullException("bytes");
      } else if (charIndex >= 0 && charIndex <= chars.length) {
         if (charCount >= 0 && charCount <= chars.length - charIndex) {
            if (byteIndex >= 0 && byteIndex <= bytes.length) {
               // A zero charCount returns before the space check, so an empty or full destination
               // still succeeds.
               if (charCount == 0) {
                  return 0;
               } else {
                  // byteSpace is read from the caller's array before the substitution below, so an
                  // empty array still reports zero space and encodeChars throws for any nonzero
                  // count.
                  int byteSpace = bytes.length - byteIndex;
                  if (bytes.length == 0) {
                     bytes = new byte[1];
                  }

                  return this.encodeChars(chars, charIndex, charCount, bytes, byteIndex, byteSpace);
               }
            } else {
               throw new com.aspose.ms.System.ArgumentOutOfRangeException("byteIndex", this.if__2("ArgRange_Array"));
            }
         } else {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("charCount", this.if__2("ArgRange_Array"));
         }
      } else {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("charIndex", this.if__2("ArgRange_Array"));
      }
   }

   /**
    * Behaves like do__12 for a string, which StringExtensions.goto_ turns into a char array first.
    * The out-of-range messages use the string-specific resource keys.
    */
   public int do__13(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
      if (s == null) {
         throw new com.aspose.ms.System.ArgumentNullException("s");
      } else if (bytes == null) {
         throw new com.aspose.ms.System.ArgumentNullException("bytes");
      } else if (charIndex >= 0 && charIndex <= s.length()) {
         if (charCount >= 0 && charCount <= s.length() - charIndex) {
            if (byteIndex >= 0 && byteIndex <= bytes.length) {
               if (charCount == 0) {
                  return 0;
               } else {
                  int byteSpace = bytes.length - byteIndex;
                  if (bytes.length == 0) {
                     bytes = new byte[1];
                  }

                  char[] sChars = StringExtensions.goto_(s);
                  return this.encodeChars(sChars, charIndex, charCount, bytes, byteIndex, byteSpace);
               }
            } else {
               throw new com.aspose.ms.System.ArgumentOutOfRangeException("byteIndex", this.if__2("ArgRange_Array"));
            }
         } else {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("charCount", this.if__2("ArgRange_StringRange"));
         }
      } else {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("charIndex", this.if__2("ArgRange_StringIndex"));
      }
   }

   /**
    * All or nothing: the destination must have room for charCount*2 bytes. For example, 3 chars
    * need 6 bytes, and only 5 free bytes throws ArgumentException before anything is written.
    */
   private int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteSpace) {
      int byteCount = charCount * 2;
      if (byteSpace < byteCount) {
         throw new com.aspose.ms.System.ArgumentException(this.if__2("Arg_InsufficientSpace"));
      } else {
         encodeCharsInto(chars, charIndex, bytes, byteIndex, byteCount, this.bigEndian);
         return byteCount;
      }
   }

   /**
    * Returns how many chars a byte range decodes to.
    */
   public int do__14(byte[] bytes, int index, int count) {
      if (bytes == null) {
         throw new com.aspose.ms.System.ArgumentNullException("bytes");
      } else if (index >= 0 && index <= bytes.length) {
         if (count >= 0 && count <= bytes.length - index) {
            // Rounds down, so an odd trailing byte is not counted: 5 bytes give 2.
            return count / 2;
         } else {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("count", this.if__2("ArgRange_Array"));
         }
      } else {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("index", this.if__2("ArgRange_Array"));
      }
   }

   /**
    * Decodes bytes[byteIndex, byteIndex+byteCount) into chars from charIndex and returns the
    * number of chars written.
    */
   public int do__17(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
      if (bytes == null) {
         throw new com.aspose.ms.System.ArgumentNullException("bytes");
      } else if (chars == null) {
         throw new com.aspose.ms.System.ArgumentNullException("chars");
      } else if (byteIndex >= 0 && byteIndex <= bytes.length) {
         if (byteCount >= 0 && byteCount <= bytes.length - byteIndex) {
            if (charIndex >= 0 && charIndex <= chars.length) {
               if (byteCount == 0) {
                  return 0;
               } else {
                  // charSpace is taken before the substitution, so an empty chars array reports
                  // zero space and decodeBytes throws unless byteCount/2 is 0.
                  int charSpace = chars.length - charIndex;
                  if (chars.length == 0) {
                     chars = new char[1];
                  }

                  return this.decodeBytes(bytes, byteIndex, byteCount, chars, charIndex, charSpace);
               }
            } else {
               throw new com.aspose.ms.System.ArgumentOutOfRangeException("charIndex", this.if__2("ArgRange_Array"));
            }
         } else {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("byteCount", this.if__2("ArgRange_Array"));
         }
      } else {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("byteIndex", this.if__2("ArgRange_Array"));
      }
   }

   public String if__8(byte[] bytes, int index, int count) {
      if (bytes == null) {
         throw new com.aspose.ms.System.ArgumentNullException("bytes");
      } else if (index >= 0 && index <= bytes.length) {
         if (count >= 0 && count <= bytes.length - index) {
            // An empty range returns StringExtensions.do__2 without decoding anything.
            if (count == 0) {
               return StringExtensions.do__2;
            } else {
               // Rounds down, like do__14: 5 bytes decode to 2 chars and the odd last byte is
               // dropped.
               int charCount = count / 2;
               char[] chars = new char[charCount];
               // charSpace equals charCount here, so the space check in decodeBytes cannot fail.
               this.decodeBytes(bytes, index, count, chars, 0, charCount);
               return StringExtensions.do__6(chars);
            }
         } else {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("count", this.if__2("ArgRange_Array"));
         }
      } else {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("index", this.if__2("ArgRange_Array"));
      }
   }

   /**
    * Needs byteCount/2 free chars. For example, 7 bytes need 3 chars, and a space of 2 throws
    * ArgumentException before decoding.
    */
   private int decodeBytes(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charSpace) {
      int charCount = byteCount / 2;
      if (charSpace < charCount) {
         throw new com.aspose.ms.System.ArgumentException(this.if__2("Arg_InsufficientSpace"));
      } else {
         decodeBytesInto(bytes, byteIndex, chars, charIndex, byteCount, this.bigEndian);
         return charCount;
      }
   }

   public j for__3() {
      return super.for__3();
   }

   /**
    * Upper bound of (charCount+1)*2 bytes, so 10 chars give 22. The sum is formed as a long before
    * the cast and shift.
    */
   public int do__20(int charCount) {
      if (charCount < 0) {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("charCount", "Non-negative number required.");
      } else {
         return (int)(charCount + 1L) << 1;
      }
   }

   /**
    * Half the byte count rounded up, plus one. For example, 5 bytes give 2+1+1 = 4 and 4 bytes
    * give 3.
    */
   public int if__7(int byteCount) {
      if (byteCount < 0) {
         throw new com.aspose.ms.System.ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
      } else {
         return (int)((byteCount >> 1) + (byteCount & 1) + 1L);
      }
   }

   /**
    * Each call returns a new ai carrying this instance's byte order.
    */
   public b if__6() {
      return new ai(this.bigEndian);
   }

   /**
    * The mark is FE FF for big-endian and FF FE for little-endian, in a new array on each call.
    * Without writePreamble it returns an empty array.
    */
   public byte[] char_() {
      if (this.writePreamble) {
         byte[] preamble = new byte[2];
         if (this.bigEndian) {
            preamble[0] = -2;
            preamble[1] = -1;
         } else {
            preamble[0] = -1;
            preamble[1] = -2;
         }

         return preamble;
      } else {
         return new byte[0];
      }
   }

   /**
    * Equal only to another ah with the same if__2 value, byte order and mark setting; null and
    * other types give false.
    */
   public boolean equals(Object value) {
      ah that = value instanceof ah ? (ah)value : null;
      return that != null && this.if__2 == that.if__2 && this.bigEndian == that.bigEndian && this.writePreamble == that.writePreamble;
   }

   /**
    * The hash comes from the superclass alone and does not mix in bigEndian or writePreamble.
    */
   public int hashCode() {
      return super.hashCode();
   }

   /**
    * Decodes through a scratch buffer sized for the whole chars array. swapBytes fills it, and
    * BitConverter.toChar reads it back one char per two bytes.
    */
   private static void decodeBytesInto(byte[] bytes, int byteIndex, char[] chars, int charIndex, int byteCount, boolean bigEndian) {
      byte[] swapped = new byte[chars.length * 2];
      int tmpIndex = charIndex;

      // Seeds the buffer with the BitConverter bytes of the existing chars from charIndex onward,
      // starting at buffer position charIndex.
      for(int i4 = charIndex; i4 < chars.length; ++i4) {
         byte[] charBytes = com.aspose.ms.System.BitConverter.getBytes(chars[i4]);

         for(int i5 = 0; i5 < charBytes.length; ++i5) {
            swapped[tmpIndex++] = charBytes[i5];
         }
      }

      // Overwrites byteCount bytes at buffer position charIndex with the input range, reversing
      // each pair when bigEndian is set.
      swapBytes(bytes, byteIndex, swapped, charIndex, byteCount, bigEndian);
      int outIndex = charIndex;

      // Reads one char per two buffered bytes into chars from charIndex; a byteCount of 6 writes 3
      // chars.
      for(int i5 = charIndex; i5 < charIndex + byteCount; i5 += 2) {
         chars[outIndex++] = com.aspose.ms.System.BitConverter.toChar(swapped, i5);
      }

   }

   /**
    * Encodes by laying the chars' BitConverter bytes into a buffer at position charIndex, then
    * sending byteCount of them through swapBytes into the output.
    */
   private static void encodeCharsInto(char[] chars, int charIndex, byte[] bytes, int byteIndex, int byteCount, boolean bigEndian) {
      byte[] swapped = new byte[charIndex + byteCount];
      int tmpIndex = charIndex;

      int j;
      int i5;
      // At most byteCount/2 chars are converted, and the range is also clipped at chars.length.
      for(i5 = charIndex; i5 < Math.min(charIndex + byteCount / 2, chars.length); ++i5) {
         byte[] charBytes = com.aspose.ms.System.BitConverter.getBytes(chars[i5]);

         for(j = 0; j < charBytes.length; ++j) {
            swapped[tmpIndex++] = charBytes[j];
         }
      }

      // Moves the buffered bytes into bytes at byteIndex, unchanged for little-endian and
      // pair-swapped for big-endian.
      swapBytes(swapped, charIndex, bytes, byteIndex, byteCount, bigEndian);
      int unusedIndex = charIndex;

      for(j = charIndex; j < Math.min(charIndex + byteCount, chars.length); j += 2) {
         chars[charIndex++] = com.aspose.ms.System.BitConverter.toChar(swapped, j);
      }

   }

   /**
    * Reverses the two bytes at srcIndex into dstIndex.
    */
   private static void swapPair(byte[] src, int srcIndex, byte[] dst, int dstIndex, int count) {
      dst[dstIndex + 0] = src[srcIndex + 1];
      dst[dstIndex + 1] = src[srcIndex + 0];
   }

   /**
    * Swaps two pairs, then a third when bit 2 of count is set. Counts 6 and 7 both move 6 bytes,
    * and 4 and 5 move 4.
    */
   private static void swapQuad(byte[] src, int srcIndex, byte[] dst, int dstIndex, int count) {
      dst[dstIndex + 0] = src[srcIndex + 1];
      dst[dstIndex + 1] = src[srcIndex + 0];
      dst[dstIndex + 2] = src[srcIndex + 3];
      dst[dstIndex + 3] = src[srcIndex + 2];
      srcIndex += 4;
      dstIndex += 4;
      if ((count & 2) != 0) {
         swapPair(src, srcIndex, dst, dstIndex, count);
      }

   }

   /**
    * Swaps four pairs, then hands the rest to swapQuad if bit 4 of count is set, or else to
    * swapPair if bit 2 is set. For 14, that is 8 + 4 + 2 bytes.
    */
   private static void swapOctet(byte[] src, int srcIndex, byte[] dst, int dstIndex, int count) {
      dst[dstIndex + 0] = src[srcIndex + 1];
      dst[dstIndex + 1] = src[srcIndex + 0];
      dst[dstIndex + 2] = src[srcIndex + 3];
      dst[dstIndex + 3] = src[srcIndex + 2];
      dst[dstIndex + 4] = src[srcIndex + 5];
      dst[dstIndex + 5] = src[srcIndex + 4];
      dst[dstIndex + 6] = src[srcIndex + 7];
      dst[dstIndex + 7] = src[srcIndex + 6];
      srcIndex += 8;
      dstIndex += 8;
      if ((count & 4) != 0) {
         swapQuad(src, srcIndex, dst, dstIndex, count);
      } else if ((count & 2) != 0) {
         swapPair(src, srcIndex, dst, dstIndex, count);
      }

   }

   // Copies count bytes, swapping each byte pair when big-endian output is requested.
   private static void swapBytes(byte[] src, int srcIndex, byte[] dst, int dstIndex, int count, boolean bigEndian) {
      // The little-endian path is a plain copy. count & -2 drops an odd last byte, and the result
      // is capped at dst.length, so count 5 copies 4 bytes.
      if (true != bigEndian) {
         System.arraycopy(src, srcIndex, dst, dstIndex, Math.min(count & -2, dst.length));
      } else {
         // Picks the swap helper by size so that pairs are swapped in unrolled blocks; an odd
         // final byte is never written.
         switch(count) {
         case 0:
         case 1:
            return;
         case 2:
         case 3:
            swapPair(src, srcIndex, dst, dstIndex, count);
            return;
         case 4:
         case 5:
         case 6:
         case 7:
            swapQuad(src, srcIndex, dst, dstIndex, count);
            return;
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
            swapOctet(src, srcIndex, dst, dstIndex, count);
            return;
         // Handles 16 or more bytes by swapping 16 per pass until fewer than 16 remain, then
         // finishing the rest with the same tiers. For 37, two passes leave 5, swapQuad swaps 4,
         // and the last byte is not written.
         default:
            do {
               dst[dstIndex + 0] = src[srcIndex + 1];
               dst[dstIndex + 1] = src[srcIndex + 0];
               dst[dstIndex + 2] = src[srcIndex + 3];
               dst[dstIndex + 3] = src[srcIndex + 2];
               dst[dstIndex + 4] = src[srcIndex + 5];
               dst[dstIndex + 5] = src[srcIndex + 4];
               dst[dstIndex + 6] = src[srcIndex + 7];
               dst[dstIndex + 7] = src[srcIndex + 6];
               dst[dstIndex + 8] = src[srcIndex + 9];
               dst[dstIndex + 9] = src[srcIndex + 8];
               dst[dstIndex + 10] = src[srcIndex + 11];
               dst[dstIndex + 11] = src[srcIndex + 10];
               dst[dstIndex + 12] = src[srcIndex + 13];
               dst[dstIndex + 13] = src[srcIndex + 12];
               dst[dstIndex + 14] = src[srcIndex + 15];
               dst[dstIndex + 15] = src[srcIndex + 14];
               srcIndex += 16;
               dstIndex += 16;
               count -= 16;
            } while((count & -16) != 0);

            switch(count) {
            case 0:
            case 1:
               return;
            case 2:
            case 3:
               swapPair(src, srcIndex, dst, dstIndex, count);
               return;
            case 4:
            case 5:
            case 6:
            case 7:
               swapQuad(src, srcIndex, dst, dstIndex, count);
               return;
            // A remainder of 8 to 15 bytes goes to swapOctet.
            default:
               swapOctet(src, srcIndex, dst, dstIndex, count);
            }
         }
      }
   }

   /**
    * A static package-level entry to decodeBytesInto with the same arguments, so no instance is
    * needed.
    */
   static void do__26(byte[] bytes, int byteIndex, char[] chars, int charIndex, int byteCount, boolean bigEndian) {
      decodeBytesInto(bytes, byteIndex, chars, charIndex, byteCount, bigEndian);
   }
}
