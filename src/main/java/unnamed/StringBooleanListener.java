package unnamed;

/**
 * Callback that receives a string together with a boolean.
 */
public interface StringBooleanListener
{
    void onChanged(final String p0, final boolean p1);
}
