// Stand-in for Minecraft 1.20.1's net.minecraft.client.player.Input: the movement impulses of the local player.
package net.minecraft.client.player;

public class Input {
    public float f_108566_; // leftImpulse
    public float f_108567_; // forwardImpulse
}
