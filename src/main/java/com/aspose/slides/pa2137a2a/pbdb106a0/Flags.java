/*
 * Defines fifteen single-bit int flags, from 1 up to 16384, plus FLAG_ALL. The private constructor
 * prevents instances.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0;

public final class Flags extends com.aspose.ms.System.Enum
{
  private Flags()
  {
  }

  public static final int FLAG_1 = 1;
  public static final int FLAG_2 = 2;
  public static final int FLAG_4 = 4;
  public static final int FLAG_8 = 8;
  public static final int FLAG_16 = 16;
  public static final int FLAG_32 = 32;
  public static final int FLAG_64 = 64;
  public static final int FLAG_128 = 128;
  public static final int FLAG_256 = 256;
  public static final int FLAG_512 = 512;
  public static final int FLAG_1024 = 1024;
  public static final int FLAG_2048 = 2048;
  public static final int FLAG_4096 = 4096;
  public static final int FLAG_8192 = 8192;
  public static final int FLAG_16384 = 16384;
  /**
   * 32767 is 2^15 - 1, the OR of all fifteen flags above.
   */
  public static final int FLAG_ALL = 32767;

  static
  {
      // Registers this type with Enum, paired with Integer.
      register(new aa(Flags.class, Integer.class));
  }
}
