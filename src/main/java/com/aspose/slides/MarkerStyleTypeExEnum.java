package com.aspose.slides;

/**
 * Name table of MarkerStyleTypeEx: each name and value here matches the constant of the same name in MarkerStyleTypeEx.
 */
final class MarkerStyleTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    MarkerStyleTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Circle", 0);
        do__2("Dash", 1);
        do__2("Diamond", 2);
        do__2("Dot", 3);
        do__2("None", 4);
        do__2("Picture", 5);
        do__2("Plus", 6);
        do__2("Square", 7);
        do__2("Star", 8);
        do__2("Triangle", 9);
        do__2("X", 10);
    }
}
