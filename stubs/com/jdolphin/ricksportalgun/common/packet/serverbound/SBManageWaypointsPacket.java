// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.packet.serverbound;

import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record SBManageWaypointsPacket(String waypoint, boolean delete) implements PGHelper.ServerboundPacket {
    @Override
    public void handle(Player sender) {
        ItemStack gun = PGHelper.getPortalGun(sender);
        if (gun == null) return;
        List<String> waypoints = new ArrayList<>(gun.getOrCreateTag().get("Waypoints", List.<String>of()));
        if (delete) {
            waypoints.remove(waypoint);
            sender.m_5661_(Component.m_237115_("ricksportalgun.deleted"), false);
        } else {
            waypoints.add(waypoint);
        }
        gun.getOrCreateTag().put("Waypoints", waypoints);
    }
}
