/*
 * Adds a flag marking a cap line width too thin to render.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;


class StrokeCustomCapAdjustContext extends CustomCapAdjustContext {

    public boolean isNotVisibleLineWidth = false;

}
