/*
 * A final subclass of NamedConstant that adds nothing and passes its three constructor arguments
 * straight to the superclass.
 */
package unnamed;

public final class NamedIndexedConstant extends NamedConstant
{

    public NamedIndexedConstant(String s, int i, int j)
    {
        super(s, i, j);
    }
}
