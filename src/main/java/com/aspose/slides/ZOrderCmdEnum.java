package com.aspose.slides;

/**
 * Name table of ZOrderCmd: each name and value here matches the constant of the same name in ZOrderCmd.
 */
final class ZOrderCmdEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ZOrderCmdEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("BringForward", 0);
        do__2("BringToFront", 1);
        do__2("SendBackward", 2);
        do__2("SendToBack", 3);
    }
}
