// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen.widget;

import com.jdolphin.ricksportalgun.common.item.IWaypointStorage;
import com.jdolphin.ricksportalgun.common.util.Waypoint;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class WaypointListWidget extends ScrollableList {
    public WaypointListWidget(int x0, int y0, int x1, int y1) { super(x0, y0, x1, y1, 24); }

    @Override
    protected List<String> rows() {
        ItemStack gun = PGHelper.getPortalGun(Minecraft.m_91087_().f_91074_);
        return gun == null ? List.of() : IWaypointStorage.getWaypoints(gun).stream().map(Waypoint::getName).toList();
    }
}
