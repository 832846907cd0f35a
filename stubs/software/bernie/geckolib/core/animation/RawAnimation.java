// Stand-in for GeckoLib 4's software.bernie.geckolib.core.animation.RawAnimation.
package software.bernie.geckolib.core.animation;

public final class RawAnimation {
    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * Name ignored; GeckoLib queues a loop.
     */
    public RawAnimation thenLoop(String animationName) {
        return this;
    }
}
