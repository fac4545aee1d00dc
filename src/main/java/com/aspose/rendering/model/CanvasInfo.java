package com.aspose.rendering.model;

/**
 * The PCL composer's name for a canvas of the page scene (h.scene.CanvasInfo).
 */
public class CanvasInfo extends com.aspose.h.scene.CanvasInfo implements RenderVisitor
{
}
