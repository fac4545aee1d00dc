package com.aspose.slides;

/**
 * The font factory of one load (LoadOptions.getCore): the text measuring of the rendering asks
 * it for font data and typefaces (ads).
 */
class adu
{
    adu()
    {
    }
}
