// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.packet.serverbound;

import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record SBSetDestinationPacket(BlockPos pos, String dimension) implements PGHelper.ServerboundPacket {
    @Override
    public void handle(Player sender) {
        ItemStack gun = PGHelper.getPortalGun(sender);
        if (gun == null) return;
        CompoundTag tag = gun.getOrCreateTag();
        tag.put("Destination", pos);
        tag.put("DestinationDimension", dimension);
    }
}
