// Stand-in for GeckoLib 4's software.bernie.geckolib.core.animation.AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    public PlayState setAndContinue(RawAnimation animation) {
        // Ignores the animation; GeckoLib also sets it on the controller before returning
        // CONTINUE.
        return PlayState.CONTINUE;
    }
}
