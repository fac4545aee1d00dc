/*
 * Defines four int constants, -1 through 2, that cannot be instantiated. When the class loads, it
 * registers an IntEnumIdsMap built from its own class and Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumIds extends Enum
{
  public static final int ID_MINUS_1 = -1;
  public static final int ID_0 = 0;
  public static final int ID_1 = 1;
  public static final int ID_2 = 2;

  static Class enumClass;
  static Class valueClass;

  // Registers the name-to-value map for these constants.
  static
  {
    Class enumType = enumClass;
    if (enumType == null) {
      enumType = enumClass = new IntEnumIds[0].getClass().getComponentType();
    }
    Class valueType = valueClass;
    if (valueType == null) {
      // Integer is the value class, so the negative constant ID_MINUS_1 is kept as a signed int.
      valueType = valueClass = new Integer[0].getClass().getComponentType();
    }
    register(new IntEnumIdsMap(enumType, valueType));
  }

  private IntEnumIds() {}
}
