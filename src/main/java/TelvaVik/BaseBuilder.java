/*
 * Stores a mode in a final field that subclasses read; DEFAULT_MODE is 0.
 */
package TelvaVik;

/**
 * Builder base that works in one mode, fixed at construction.
 */
class BaseBuilder
{
    static final int DEFAULT_MODE = 0;

    protected final int mode;

    BaseBuilder(int mode)
    {
        this.mode = mode;
    }
}
