package com.aspose.cache;

/**
 * The settings a layout builder works with: the current section.
 */
public class LayoutSettings
{
    public PageSection section = new PageSection();
}
