package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ShapeTypeIds extends Enum
{
  public static final int ID_0 = 0;
  public static final int ID_1 = 1;
  public static final int ID_2 = 2;
  public static final int ID_3 = 3;
  public static final int ID_4 = 4;
  public static final int ID_5 = 5;

  static Class enumClass;
  static Class valueClass;

  // Registers the name-to-value map for these constants.
  static
  {
    Class enumType = enumClass;
    if (enumType == null) {
      // An empty array's component type is the class itself. It is cached in the static field, and
      // the map is registered with Enum.
      enumType = enumClass = new ShapeTypeIds[0].getClass().getComponentType();
    }
    Class valueType = valueClass;
    if (valueType == null) {
      valueType = valueClass = new Integer[0].getClass().getComponentType();
    }
    register(new ShapeTypeIdsMap(enumType, valueType));
  }

  private ShapeTypeIds() {}
}
