package com.aspose.graphics.scene;

/**
 * A canvas of a XAML page.
 */
public class CanvasGroup extends Container
{
}
