package com.aspose.slides;

/**
 * Name table of VideoPlayModePresetEx: each name and value here matches the constant of the same name in VideoPlayModePresetEx.
 */
final class VideoPlayModePresetEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    VideoPlayModePresetEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Mixed", -1);
        do__2("Auto", 0);
        do__2("OnClick", 1);
        do__2("AllSlides", 2);
    }
}
