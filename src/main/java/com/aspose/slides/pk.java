package com.aspose.slides;

/**
 * Name table of ForTarget: each name and value here matches the constant of the same name in ForTarget.
 */
final class pk extends com.aspose.ms.System.Enum.SimpleEnum {
    pk(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", -1);
        do__2("CHILD", 0);
        do__2("DESCENDANT", 1);
        do__2("SELF", 2);
    }
}
