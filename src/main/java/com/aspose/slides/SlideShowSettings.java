package com.aspose.slides;

import java.awt.Color;

import com.aspose.slides.internal.system.drawing.ArgbColor;

/**
 * Represents slide shows settings.
 * 
 */
public final class SlideShowSettings
{
    /**
     * Returns a value specifies whether the slide show uses manual or timed advance.
     * 
     */
    public boolean getManualAdvance()
    {
        return settings.isManualAdvance();
    }
    
    /**
     * Sets a value specifying whether the slide show must use manual or timed advance.
     * 
     */
    public void setManualAdvance(boolean value)
    {
        settings.setManualAdvance(value);
    }
    
    /**
     * Returns a value indicating whether or not animations (transitions) will take place when the presentation is run
     * 
     */
    public boolean getShowWithAnimation()
    {
        return settings.isShowWithAnimation();
    }
    
    /**
     * Sets a value indicating whether or not animations (transitions) will take place when the presentation is run
     * 
     */
    public void setShowWithAnimation(boolean value)
    {
        settings.setShowWithAnimation(value);
    }
    
    /**
     * Returns a value indicating whether or not narration will take place when the presentation is run.
     * 
     */
    public boolean getShowWithNarration()
    {
        return settings.isShowWithNarration();
    }
    
    /**
     * Sets a value indicating whether or not narration will take place when the presentation is run.
     * 
     */
    public void setShowWithNarration(boolean value)
    {
        settings.setShowWithNarration(value);
    }
    
    /**
     * Returns a value indicating the first slide to show.
     * 
     */
    public short getStartingSlide()
    {
        return settings.getStartingSlide();
    }
    
    /**
     * Sets a value indicating the first slide to show.
     * 
     */
    public void setStartingSlide(short value)
    {
        settings.setStartingSlide(value);
    }
    
    /**
     * Returns a value indicating the last slide to show.
     * 
     */
    public short getEndingSlide()
    {
        return settings.getEndingSlide();
    }
    
    /**
     * Sets a value indicating the last slide to show.
     * 
     */
    public void setEndingSlide(short value)
    {
        settings.setEndingSlide(value);
    }
    
    /**
     * Returns a value indicating whether the slide show presentation will be run continuously until the
     *     &quot;Esc&quot; key is pressed.
     * 
     */
    public boolean getLoopUntilStopped()
    {
        return settings.isLoopUntilStopped();
    }
    
    /**
     * Sets a value indicating whether the slide show presentation will be run continuously until the
     *     &quot;Esc&quot; key is pressed.
     * 
     */
    public void setLoopUntilStopped(boolean value)
    {
        settings.setLoopUntilStopped(value);
    }
    
    /**
     * Returns a value indicating whether the slideshow will display scroll bars.
     * 
     */
    public boolean getShowScrollbar()
    {
        return settings.isShowScrollbar();
    }
    
    /**
     * Sets a value indicating whether the slideshow will display scroll bars.
     * 
     */
    public void setShowScrollbar(boolean value)
    {
        settings.setShowScrollbar(value);
    }
    
    /**
     * Returns a value indicating the show type: whether the show has been presented to an individual
     *     presenter in full-screen mode, to an audience in full-screen mode, or in a window.
     * 
     */
    public int getShowType()
    {
        return settings.getShowType();
    }
    
    /**
     * Sets a value indicating the show type: whether the show should be presented by an individual speaker,
     *     to an audience, in a window, or on a kiosk
     * 
     */
    public void setShowType(int value)
    {
        settings.setShowType(value);
    }
    
    /**
     * Returns a value indicating what slides are included in the slide show.
     * 
     */
    public int getRangeType()
    {
        return settings.getRangeType();
    }
    
    /**
     * Sets a value indicating what slides are included in the slide show.
     * 
     */
    public void setRangeType(int value)
    {
        settings.setRangeType(value);
    }
    
    // Decodes the stored pen color; scheme color references are resolved through the main master.
    ArgbColor getPointerColorValue()
    {
        // The pen color is held as a long whose top byte selects how the rest is read. A top byte
        // of 0xFE or 0xFF is cleared here, so such colors fall through to the plain RGB branch at
        // the end. Example: 0xFE123456 becomes 0x123456, clr becomes 0, and the result is RGB
        // 0x123456 at alpha 255.
        long color = settings.getPenColor();
        if ((color & 0xfe000000L) == 0xfe000000L)
            color &= 0xffffff;
        
        // The shift is cast to int and then masked, so clr is always 0..255 whatever the higher
        // bits of the long hold.
        int clr = (int)(color >> 24) & 0xff;
        if ((clr & 0x1b) != 0)
        {
            int index;
            // Bit 0x10 without bit 8 yields the default color rather than a scheme lookup.
            if ((clr & 8) == 0 && (clr & 0x10) != 0)
            {
                return ArgbColor.fromArgb(255, ArgbColor.getDefault().toArgb());
            }
            else
            {
                // With bit 8 set, the scheme index comes from the low 16 bits of color. Otherwise
                // clr itself is the index, so clr 0x01 looks up scheme color 1.
                index = ((clr & 8) != 0) ? (int)(color & 0xffff) : clr;
                return ArgbColor.fromArgb(255, presentation.getMainMaster().getSchemeColor(index).toArgb());
            }
        }
        else if ((clr & 4) != 0 && (color & 0xfffff8) == 0)
        {
            // Reached only when none of the 0x1b bits is set, bit 4 is set and bits 3..23 of color
            // are zero. The index is clr itself.
            int index = clr;
            return ArgbColor.fromArgb(255, presentation.getMainMaster().getSchemeColor(index).toArgb());
        }
        else
        {
            // Every branch forces alpha to 255, so the pointer color never carries transparency.
            return FormatUtil.toColor(255, color);
        }
    }
    
    
    /**
     * Gets the pointer color.
     * 
     */
    public Color getPointerColor()
    {
        return getPointerColorValue().toAwtColor();
    }
    
    void setPointerColorValue(ArgbColor value)
    {      
        // & binds tighter than |, so the low 32 bits of the stored form are kept and 0xFE is ORed
        // into the top byte. That byte then reads 0xFE or 0xFF, so the getter always takes its
        // plain RGB path for colors written here.
        settings.setPenColor(FormatUtil.toStoredColor(value.toArgb()) & 0xffffffffL | (0xfeL << 24));
    }
    
    /**
     * Sets the pointer color.
     * 
     */
    public void setPointerColor(Color value)
    {
        setPointerColorValue(ArgbColor.fromAwtColor(value)); 
    }
    
    SlideShowSettings(Presentation presentation)
    {
        this.presentation = presentation;
        this.settings = this.presentation.getDocumentRecord().getInfoContainer().getSlideShowSettingsRecord();
        // When the document has no slide-show record, a fresh one is used. This constructor keeps
        // it only in this object and does not put it into the info container.
        if (this.settings == null)
        {
            this.settings = new SlideShowSettingsRecord();  
        }
    }
    
    private Presentation presentation;  
    private SlideShowSettingsRecord settings;
} // class SlideShowSettings
