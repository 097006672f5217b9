// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PortalEntity extends Entity {
    public PortalEntity(Vec3 position) { this.position = position; }
}
