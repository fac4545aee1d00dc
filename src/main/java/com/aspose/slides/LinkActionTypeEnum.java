package com.aspose.slides;

/**
 * Name table of LinkActionType: each name and value here matches the constant of the same name in LinkActionType.
 */
final class LinkActionTypeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LinkActionTypeEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NoAction", 0);
        do__2("MacroAction", 1);
        do__2("RunProgramAction", 2);
        do__2("JumpAction", 3);
        do__2("HyperlinkAction", 4);
        do__2("OLEAction", 5);
        do__2("MediaAction", 6);
        do__2("CustomShowAction", 7);
    }
}
