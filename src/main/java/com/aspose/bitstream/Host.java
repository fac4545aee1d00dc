/*
 * Exposes a host's content state, handler, layout, metrics, printer, error sink and registry, and
 * applies segment lists, which may throw CloneNotSupportedException.
 */
package com.aspose.bitstream;

public interface Host
{
    ContentState getContentState();

    HostHandler getHandler();

    HostLayout getLayout();

    HostMetrics getMetrics();

    HostPrinter getPrinter();

    ErrorSink getErrorSink();

    HostRegistry getRegistry();

    void apply(SegmentList segments) throws CloneNotSupportedException;
}
