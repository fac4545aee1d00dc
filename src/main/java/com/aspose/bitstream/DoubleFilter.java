/*
 * An IndexRegistrar that tests whether a double is accepted and transforms a double.
 */
package com.aspose.bitstream;

public interface DoubleFilter extends IndexRegistrar
{
    boolean accepts(double value);

    double apply(double value);
}
