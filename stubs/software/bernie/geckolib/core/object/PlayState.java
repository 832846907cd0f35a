// Stand-in for GeckoLib 4's software.bernie.geckolib.core.object.PlayState.
package software.bernie.geckolib.core.object;

public enum PlayState {
    /**
     * GeckoLib also has STOP.
     */
    CONTINUE
}
