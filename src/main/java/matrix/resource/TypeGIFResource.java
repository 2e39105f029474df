/*
 * Gives GIFResource the name "type" and a fixed image string, the same way the method resource
 * does for its own pair. The constructor takes no arguments, so every instance is built from these
 * two static constants. Neither value changes after class loading.
 */
package matrix.resource;

import matrix.vui.GIFResource;

/**
 *
 * <b>TypeGIFResource</b>
 * <p>
 * GIF Model for a Type
 *
 */
public final class TypeGIFResource extends GIFResource
{
	static final String RCSID = "$Id: TypeGIFResource.java.rca 1.5.1.2 Mon Aug  6 22:46:24 2007 devuser Experimental devuser $";

    /**
     * This label keeps the resource apart from the one named "method"; both reach GIFResource
     * through the same two-argument constructor.
     */
    private static final String name = "type";
    /**
     * Hexadecimal digits, passed on as they are; this string is much longer than the method
     * resource's image string.
     */
    private static final String image = "47494638396120035802970000fcfcfc000000dcdcfcbcbcfc9c9cfc7c7cfc5c5cfc3c3cfc1c1cfc0000fc0000d70000b300008e00006a000045000021e8dcfcd4bcfcc09cfcac7cfc985cfc843cfc701cfc5c00fc4e00d74000b333008e25006a1800450a0021f4dcfcecbcfce49cfcdc7cfcd45cfccc3cfcc41cfcbc00fca000d78500b36a008e4e006a330045180021fcdcf8fcbcf4fc9cf0fc7cecfc5ce8fc3ce4fc1ce0fc00dcd700bcb3009c8e007c6a005c45003c21001cfcdcecfcbcdcfc9cccfc7cbcfc5cacfc3c9cfc1c8cfc007cd70069b300578e00456a003345002121000ffcdce0fcbcc4fc9ca8fc7c8cfc5c70fc3c54fc1c38fc001cd70017b300138e000e6a000a450005210001fce4dcfcccbcfcb49cfc9c7cfc845cfc6c3cfc541cfc3c00d73300b32a008e21006a1800450f00210600fcf0dcfce4bcfcd89cfccc7cfcc05cfcb43cfca81cfc9c00d78500b36e008e57006a4100452a00211300fcfcdcfcfcbcfcfc9cfcfc7cfcfc5cfcfc3cfcfc1cfcfc00d7d700b3b3008e8e006a6a00454500212100f0fcdce4fcbcd8fc9cccfc7cc0fc5cb4fc3ca8fc1c9cfc0085d7006eb300578e00416a002a4500132100e4fcdcccfcbcb4fc9c9cfc7c84fc5c6cfc3c54fc1c3cfc0033d7002ab300218e00186a000f4500062100dcfce0bcfcc49cfca87cfc8c5cfc703cfc541cfc3800fc1c00d71700b313008e0e006a0a004505002101dcfcecbcfcdc9cfccc7cfcbc5cfcac3cfc9c1cfc8c00fc7c00d76900b357008e45006a3300452100210fdcfcf8bcfcf49cfcf07cfcec5cfce83cfce41cfce000fcdc00d7bc00b39c008e7c006a5c00453c00211cdcf4fcbcecfc9ce4fc7cdcfc5cd4fc3cccfc1cc4fc00bcfc00a0d70085b3006a8e004e6a003345001821edededddddddcdcdcdbdbdbdadadad9d9d9d8d8d8d7d7d7d6d6d6d5d5d5d4d4d4d3d3d3d2d2d2d1d1d1d0d0d0d00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000021f90401000002002c000000001000100007086b0005081c48b0a0c000080d1a0c9007401e841021120ce0b062c38b01265eb45831e3408a17b7891c393223c38adb1a567478cda4c56d0062ca04d052c0c9863055ea74a912a6cc6d146b460ce0b321c300350ba694093221419f314f3a7d7a2d4f4b890a6d62cdca956040003b";

    public TypeGIFResource()
    {
        // Only this call sets the name and image; a new icon needs a new image constant, not a
        // change here.
        super(name, image);
    }
}
