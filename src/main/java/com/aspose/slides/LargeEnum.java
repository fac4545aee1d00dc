/*
 * Declares seven byte constants, 0 through 6, and registers the class with
 * com.aspose.ms.System.Enum through a gw descriptor, so the constants can be handled as a
 * byte-backed enum.
 */
package com.aspose.slides;

final class LargeEnum  extends com.aspose.ms.System.Enum {
  public  static final byte do__3 = (byte) 0;
  public  static final byte if__2 = (byte) 1;
  public  static final byte for_ = (byte) 2;
  public  static final byte int_ = (byte) 3;
  public  static final byte new_ = (byte) 4;
  public  static final byte try_ = (byte) 5;
  public  static final byte byte_ = (byte) 6;
  static Class enumClass;
  static Class byteClass;

  static {
    Class enumType = enumClass;
    if(enumType == null) {
      // The component type of an empty LargeEnum array is LargeEnum.class itself. It is cached in
      // enumClass, and below, Byte[] yields Byte.class the same way.
      enumType = (new LargeEnum[0]).getClass().getComponentType();
      enumClass = enumType;
    }

    Class byteType = byteClass;
    if(byteType == null) {
      byteType = (new Byte[0]).getClass().getComponentType();
      byteClass = byteType;
    }

    gw descriptor = new gw(enumType, byteType);
    com.aspose.ms.System.Enum.register(descriptor);
  }

  /**
   * The private constructor blocks instances, so only the static constants are used.
   */
  private LargeEnum() {}
}
