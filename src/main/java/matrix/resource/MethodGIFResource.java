/*
 * Gives GIFResource the name "method" and a fixed image string, so every instance carries the same
 * pair.
 */
package matrix.resource;

import matrix.vui.GIFResource;

/**
 *
 * <b>MethodGIFResource</b>
 * <p>
 * GIF Model for a Method
 *
 */
public final class MethodGIFResource extends GIFResource
{
	static final String RCSID = "$Id: MethodGIFResource.java.rca 1.3.14.1 Mon Aug  6 22:46:24 2007 devuser Experimental devuser $";

    private static final String name = "method";
    /**
     * Hexadecimal digits, handed unchanged to the superclass constructor.
     */
    private static final String image = "4749463839612003580293000000000000007f007f00007f7f7f00007f007f7f7f00bfbfbf7f7f7f0000fe00fe0000fefefe0000fe00fefefe00fefefe21f90401000002002c000000001000100003044c504844ab45729ecdf943c0f48c64498502f21c40eb02c729b2495d07313803f69da32a5a0f274bad0081a4f237eb748a9728082378595d2755693bcaae3ad65f50e18c6db2d228eaca964400003b";

    public MethodGIFResource()
    {
        super(name, image);
    }

}
