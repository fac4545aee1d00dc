/*
 * Package-private interface with a single advance method taking no arguments.
 */
package com.aspose.bitstream;

interface PairEnum
{
    void advance();
}
