/*
 * Declares four emit overloads: each takes a ContextSource with either an int or a FontEntry,
 * optionally plus a TextPlacer, and may throw CloneNotSupportedException.
 */
package com.aspose.bitstream;

public interface Emitter
{
    void emit(ContextSource arg0, int arg1) throws CloneNotSupportedException;

    void emit(ContextSource arg0, int arg1, TextPlacer arg2) throws CloneNotSupportedException;

    void emit(ContextSource arg0, FontEntry arg1) throws CloneNotSupportedException;

    void emit(ContextSource arg0, FontEntry arg1, TextPlacer arg2) throws CloneNotSupportedException;
}
