// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.util;

import net.minecraft.core.BlockPos;

public record Waypoint(String name, BlockPos pos, String dimension) {
    public static Waypoint fromString(String waypoint) {
        String[] parts = waypoint.split(";");
        return new Waypoint(parts[0], new BlockPos(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])), parts[4]);
    }

    public String getWaypointString() { return name + ";" + pos.x() + ";" + pos.y() + ";" + pos.z() + ";" + dimension; }

    public String getName() { return name; }

    public BlockPos getBlockPos() { return pos; }

    public String getDimension() { return dimension; }

    public int getX() { return pos.x(); }

    public int getY() { return pos.y(); }

    public int getZ() { return pos.z(); }
}
