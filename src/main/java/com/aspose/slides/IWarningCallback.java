package com.aspose.slides;

/**
 * Receives the warnings of a load (LoadOptions.setWarningCallback).
 */
public interface IWarningCallback
{
}
