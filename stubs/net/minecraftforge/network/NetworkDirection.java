// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkDirection.
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Forge also has the other directions.
     */
    PLAY_TO_CLIENT
}
