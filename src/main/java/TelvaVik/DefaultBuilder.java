/*
 * Builder that sets up its base class with the default mode and adds nothing more.
 */
package TelvaVik;

class DefaultBuilder extends BaseBuilder
{
    public DefaultBuilder()
    {
        super(DEFAULT_MODE);
    }
}
