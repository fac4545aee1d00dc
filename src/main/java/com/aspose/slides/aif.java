/*
 * Declares an interface of read-only and read-write members: two read-only members returning ahz
 * and ajd, then properties of type s, Color, Rectangle, four ints and five booleans.
 */
package com.aspose.slides;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s;

/**
 * try_ and case_ have no setters. Every other getter is directly followed by a setter of the same
 * type.
 */
interface aif
{
    ahz try_();
    
    ajd case_();
    
    s char_();
    
    void do__2(final s value);
    
    Color else_();
    
    void do__3(final Color value);
    
    int goto_();
    
    void do__4(final int value);
    
    int long_();
    
    void if__2(final int value);
    
    int this_();
    
    void for_(final int value);
    
    int void_();
    
    void int_(final int value);
    
    Rectangle break_();
    
    void do__5(final Rectangle value);
    
    /**
     * Setter names do not echo getter names, so pair them by position: catch_ with for__2, class_
     * with int__2 and const_ with new_.
     */
    boolean catch_();
    
    void for__2(final boolean value);
    
    boolean class_();
    
    void int__2(final boolean value);
    
    boolean const_();
    
    void new_(final boolean value);
    
    boolean for__3();
    
    void do__6(final boolean value);
    
    boolean int__3();
    
    void if__3(final boolean value);
}
