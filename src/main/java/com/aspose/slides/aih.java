/*
 * Declares an interface of paired methods: every no-argument method returning boolean, int,
 * double, String or Object is followed by a void method taking one value of that type, while
 * else_, long_, void_ and catch_ return ahz, ajd, ajf and aij with no partner.
 */
package com.aspose.slides;

interface aih
{
    boolean do__2();
    
    void do__3(final boolean value);
    
    boolean if__2();
    
    void if__3(final boolean value);
    
    boolean for_();
    
    void for__2(final boolean value);
    
    boolean int_();
    
    void int__2(final boolean value);
    
    boolean new_();
    
    void new__2(final boolean value);
    
    ahz else_();
    
    ajd long_();
    
    ajf void_();
    
    aij catch_();
    
    double class_();
    
    void do__4(final double value);
    
    /**
     * const_ and throw_ both return Object, paired with do__5 and if__4 respectively, so callers
     * must cast what they read.
     */
    Object const_();
    
    void do__5(final Object value);
    
    String float_();
    
    void do__6(final String value);
    
    boolean short_();
    
    void try_(final boolean value);
    
    double super_();
    
    void for__3(final double value);
    
    Object throw_();
    
    void if__4(final Object value);
    
    String double_();
    
    void if__5(final String value);
    
    boolean import_();
    
    void byte_(final boolean value);
    
    double native_();
    
    void new__3(final double value);
    
    String public_();
    
    void for__4(final String value);
    
    boolean return_();
    
    void case_(final boolean value);
    
    int static_();
    
    void do__7(final int value);
    
    boolean switch_();
    
    void char_(final boolean value);
    
    boolean throws_();
    
    void else__2(final boolean value);
}
