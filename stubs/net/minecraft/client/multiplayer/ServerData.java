// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String f_105363_;

    public ServerData(String ip) { f_105363_ = ip; }
}
