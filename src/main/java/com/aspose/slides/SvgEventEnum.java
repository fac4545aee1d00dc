package com.aspose.slides;

/**
 * Name table of SvgEvent: each name and value here matches the constant of the same name in SvgEvent.
 */
final class SvgEventEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    SvgEventEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("OnFocusIn", 0);
        do__2("OnFocusOut", 1);
        do__2("OnActivate", 2);
        do__2("OnClick", 3);
        do__2("OnMouseDown", 4);
        do__2("OnMouseUp", 5);
        do__2("OnMouseOver", 6);
        do__2("OnMouseMove", 7);
        do__2("OnMouseOut", 8);
        do__2("OnLoad", 9);
        do__2("OnUnload", 10);
        do__2("OnAbort", 11);
        do__2("OnError", 12);
        do__2("OnResize", 13);
        do__2("OnScroll", 14);
        do__2("OnZoom", 15);
        do__2("OnBegin", 16);
        do__2("OnEnd", 17);
        do__2("OnRepeat", 18);
    }
}
