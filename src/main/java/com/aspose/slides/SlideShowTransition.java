package com.aspose.slides;

/**
 * Represents transition in slide show.
 * 
 */
public class SlideShowTransition
{
    private Slide slide;

    /**
     * Returns transition effect mixed from type and subtype
     * 
     */
    public int getEntryEffect()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        // With no entry the getter reports 2 and does not create an entry.
        if (entry == null)
            return 2;
        
        // Type and subtype are read as unsigned bytes and packed as type*100 + subtype, so type 3
        // with subtype 5 gives 305.
        return (entry.getEffectType() & 0xff) * 100 + (entry.getEffectSubtype() & 0xff);
    }
    
    /**
     * Set transition effect mixed from type and subtype
     * 
     */
    public void setEntryEffect(int value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            // Setters add an entry when the slide has none, while getters never do and report
            // fixed defaults instead. A freshly added entry reports whatever TransitionRecord
            // starts with, which need not match those defaults.
            entry = addTransitionEntry();
        }
        
        // The reverse of the getter: 305 splits into type 3 and subtype 5. Round trips hold only
        // for values 0..25599 (types 0..255, subtypes 0..99). The byte cast drops higher bits, so
        // 25600 stores type 0.
        entry.setEffectType((byte)(value / 100));
        entry.setEffectSubtype((byte)(value % 100));
    }
    
    /**
     * Returns transition speed.
     * 
     */
    public int getSpeed()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
            return 0;
        
        return entry.getSpeed() & 0xff;
    }
    
    /**
     * Sets transition speed.
     * 
     */
    public void setSpeed(int value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            entry = addTransitionEntry();
        }
        
        // The cast keeps the low 8 bits, and getSpeed reads them back unsigned, so 0..255
        // round-trips.
        entry.setSpeed((byte)value);
    }
    
    /**
     * Returns advance time in seconds.
     * 
     */
    public double getAdvanceTime()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
            return 0;
        
        return entry.getAdvanceTime() / (double)1000;
    }
    
    /**
     * Sets advance time in seconds.
     * 
     */
    public void setAdvanceTime(double value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            entry = addTransitionEntry();
        }
        
        // Converts seconds to milliseconds, truncating toward zero: 1.5 stores 1500 and 0.0019
        // stores 1. Java clamps values beyond the int range to Integer.MAX_VALUE or MIN_VALUE, and
        // NaN stores 0.
        entry.setAdvanceTime((int)(value * 1000));
    }
    
    /**
     * Returns value indicates what advance on click is switched on.
     * 
     */
    public boolean getAdvanceOnClick()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        // Click advance defaults to true when no entry exists, unlike the other flags, which
        // default to false.
        if (entry == null)
            return true;
        
        return (entry.getFlags() & 0x1) != 0; 
    }
    
    /**
     * Sets value indicates what advance on click is switched on.
     * 
     */
    public void setAdvanceOnClick(boolean value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            entry = addTransitionEntry();
        }
        
        // Flags are widened with 0xffff before one bit changes, so all other flag bits are
        // preserved. 0xfffe clears only 0x1, and the other setters follow suit (0xfbff clears
        // 0x400, 0xfffb clears 4, 0xffbf clears 0x40).
        if (value)   
            entry.setFlags((short)((entry.getFlags() & 0xffff) | 0x1));
        else
            entry.setFlags((short)((entry.getFlags() & 0xffff) & 0xfffe));        
    }
    
    /**
     * Returns value indicates what advance on time is switched on.
     * 
     */
    public boolean getAdvanceOnTime()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
            return false;
        
        return (entry.getFlags() & 0x400) != 0;
    }
    
    /**
     * Sets value indicates what advance on time is switched on.
     * 
     */
    public void setAdvanceOnTime(boolean value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            entry = addTransitionEntry();
        }
        
        if (value)
            entry.setFlags((short)((entry.getFlags() & 0xffff) | 0x400));
        else
            entry.setFlags((short)((entry.getFlags() & 0xffff) & 0xfbff));
    }
    
    /**
     * Returns the value that specifies whether slide is hidden.
     * 
     */
    public boolean getHidden()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
            return false;
        
        return (entry.getFlags() & 4) != 0;
    }
    
    /**
     * Sets the value that specifies whether slide is hidden.
     * 
     */
    public void setHidden(boolean value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            entry = addTransitionEntry();
        }        
        
        if (value)
            entry.setFlags((short)((entry.getFlags() & 0xffff) | 4));
        else
            entry.setFlags((short)((entry.getFlags() & 0xffff) & 0xfffb));
    }
    
    /**
     * Gets the value that indicates if sound played.
     * 
     */
    public boolean getSound()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
            return false;
        
        return (entry.getFlags() & 0x10) != 0; 
    }
    
    /**
     * Returns a value that indicates the looping sound.
     * 
     */
    public boolean getLoopSoundUntilNext()
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
            return false;
        
        return (entry.getFlags() & 0x40) != 0;
    }
    
    /**
     * Sets a value that indicates the looping sound.
     * 
     */
    public void setLoopSoundUntilNext(boolean value)
    {
        TransitionRecord entry = slide.transitionHolder.getCurrentEntry();
        if (entry == null)
        {
            entry = addTransitionEntry();
        }
        
        if (value)
            entry.setFlags((short)((entry.getFlags() & 0xffff) | 0x40));
        else
            entry.setFlags((short)((entry.getFlags() & 0xffff) & 0xffbf));
    }
    
    SlideShowTransition(Slide slide)
    {
        this.slide = slide;
    }
    
    /**
     * Leaves slide null, so every property method on such an instance would throw
     * NullPointerException.
     */
    private SlideShowTransition()
    {        
    }
    
    TransitionRecord addTransitionEntry()
    {
        TransitionHolder transitionHolder = slide.transitionHolder;
        
        TransitionRecord entry = new TransitionRecord();
        // The new record takes the holder's entryId and goes at index 1 of its entries. Setters
        // rely on getCurrentEntry returning this record afterwards; otherwise each setter call
        // would add yet another entry.
        entry.entryId = transitionHolder.entryId;
        transitionHolder.entries.insertItem(1, entry);
        
        return entry;
    }
}
