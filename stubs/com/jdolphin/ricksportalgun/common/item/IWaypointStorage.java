// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.item;

import com.jdolphin.ricksportalgun.common.util.Waypoint;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface IWaypointStorage {
    static List<Waypoint> getWaypoints(ItemStack stack) {
        return stack.getOrCreateTag().get("Waypoints", List.<String>of()).stream().map(Waypoint::fromString).toList();
    }
}
