// Stand-in for GeckoLib 4's software.bernie.geckolib.GeckoLib.
package software.bernie.geckolib;

public class GeckoLib {
    /**
     * Does nothing; GeckoLib sets itself up.
     */
    public static void initialize() {
    }
}
