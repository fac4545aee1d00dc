package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class PositionIds extends Enum
{
  public static final byte ID_0 = 0;
  public static final byte ID_1 = 1;
  public static final byte ID_2 = 2;
  public static final byte ID_3 = 3;

  static Class valueClass;
  static Class enumClass;

  // Registers the name-to-value map for these constants.
  static
  {
    Class enumType = enumClass;
    if (enumType == null) {
      // An empty array's component type is the class itself. It is cached in the static field.
      // Byte is the value type, matching the byte constants.
      enumType = enumClass = new PositionIds[0].getClass().getComponentType();
    }
    Class valueType = valueClass;
    if (valueType == null) {
      valueType = valueClass = new Byte[0].getClass().getComponentType();
    }
    register(new PositionIdsMap(enumType, valueType));
  }

  private PositionIds() {}
}
