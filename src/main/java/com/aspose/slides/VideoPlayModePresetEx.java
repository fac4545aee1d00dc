package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies the type of behavior that will define when the media element is played within a presentation.
 */
public final  class VideoPlayModePresetEx extends Enum
{
    /**
     * Values run from -1 to 2. Mixed (-1) is the only negative value and stands for a combination
     * of the other modes.
     */
    private VideoPlayModePresetEx()
    {
    }

    /**
     * The play mode is a combination of different modes. For example, <code>OnClick</code> and <code>AllSlides</code>
     */
    public final static int Mixed = -1;

    /** 
	 * The media will play automatically when encountered in the animation sequence.
	 */ 
    public final static int Auto = 0;

    /**
	 * The media will play only when the user clicks the media.
	 */
    public final static int OnClick = 1;

    /**
     * The media will play through the entire presentation.
	 */
    public final static int AllSlides = 2;

    static Class enumType;
    static Class intType;

    static
    {
        Class cls1 = enumType;
        if (cls1 == null)
        {
            cls1 = new VideoPlayModePresetEx[0].getClass().getComponentType();
            enumType = cls1;
        }
        Class cls2 = intType;
        if (cls2 == null)
        {
            cls2 = new Integer[0].getClass().getComponentType();
            intType = cls2;
        }
        // Registers the play modes under VideoPlayModePresetEnum, using the two Class values
        // resolved above.
        register(new VideoPlayModePresetEnum(cls1, cls2));
    }
}
