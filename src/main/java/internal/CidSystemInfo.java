package internal;

/** The ordering and supplement of an Adobe character collection (the registry is Adobe). */
final class CidSystemInfo
{
    final String ordering;
    final int supplement;

    CidSystemInfo(String ordering, int supplement)
    {
        this.ordering = ordering;
        this.supplement = supplement;
    }
}
