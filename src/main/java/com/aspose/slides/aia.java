/*
 * Declares an interface of accessor-like methods: each no-argument method returning boolean, int
 * or double is followed by a void method taking one value of that same type, while the six
 * returning ajd, ajs, ajt or aik have no such partner.
 */
package com.aspose.slides;

interface aia
{
    boolean byte_();
    
    void if__2(final boolean value);
    
    /**
     * char_, float_ and super_ all return ajd, and none of them has a matching one-argument
     * method, so these values can only be read through this interface.
     */
    ajd char_();
    
    int else_();
    
    void if__3(final int value);
    
    int goto_();
    
    void for_(final int value);
    
    double long_();
    
    void do__2(final double value);
    
    int this_();
    
    void int_(final int value);
    
    boolean void_();
    
    void for__2(final boolean value);
    
    double break_();
    
    void if__4(final double value);
    
    boolean catch_();
    
    void int__2(final boolean value);
    
    boolean class_();
    
    void new_(final boolean value);
    
    boolean const_();
    
    void try_(final boolean value);
    
    ajd float_();
    
    ajd super_();
    
    int throw_();
    
    void new__2(final int value);
    
    double while_();
    
    void for__3(final double value);
    
    int double_();
    
    void try__2(final int value);
    
    double import_();
    
    void int__3(final double value);
    
    int native_();
    
    void byte__2(final int value);
    
    double public_();
    
    void new__3(final double value);
    
    int return_();
    
    void case_(final int value);
    
    double static_();
    
    void try__3(final double value);
    
    int switch_();
    
    void char__2(final int value);
    
    ajs boolean_();
    
    int default_();
    
    void else__2(final int value);
    
    boolean extends_();
    
    void byte__3(final boolean value);
    
    int finally_();
    
    void goto__2(final int value);
    
    ajt private_();
    
    boolean abstract_();
    
    void case__2(final boolean value);
    
    boolean continue_();
    
    void char__3(final boolean value);
    
    boolean strictfp_();
    
    void else__3(final boolean value);
    
    boolean volatile_();
    
    void goto__3(final boolean value);
    
    /**
     * protected_ is the last member and, like boolean_ and private_, returns an object type with
     * no partner method taking one value.
     */
    aik protected_();
}
