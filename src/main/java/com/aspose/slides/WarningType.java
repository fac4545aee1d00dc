package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Warning categories 0 to 4 are contiguous, but UnexpectedContent is 99. The values cannot be used
 * as a dense range, such as an array index.
 */
public final class WarningType extends Enum
{
    private WarningType() {}
    /**
     * The warning is associated with a possible file corruption of the input document.
     */
    public static final int SourceFileCorruption = 0;
    /**
     * The warning is associated with a presentation data loss related risk.
     */
    public static final int DataLoss = 1;
    /**
     * The warning is associated with a possible major formatting degradation.
     */
    public static final int MajorFormattingLoss = 2;
    /**
     * The warning is associated with a possible minor formatting degradation.
     */
    public static final int MinorFormattingLoss = 3;
    /**
     * The warning is associated with a format-specific compatibility issue.
     */
    public static final int CompatibilityIssue = 4;
    /**
     * The warning is associated with unexpected content not supported by the current version.
     */
    public static final int UnexpectedContent = 99;

    /**
     * intType is declared before enumType here. Both are set only in the static block below.
     */
    static Class intType;
    static Class enumType;

    static
    {
        Class cls1 = WarningType.enumType;
        if (cls1 == null)
        {
            cls1 = new WarningType[0].getClass().getComponentType();
            WarningType.enumType = cls1;
        }
        Class cls2 = WarningType.intType;
        if (cls2 == null)
        {
            cls2 = new Integer[0].getClass().getComponentType();
            WarningType.intType = cls2;
        }
        register(new WarningTypeEnum(cls1, cls2));
    }

}
