// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public final List<ItemStack> used = new ArrayList<>();

    /**
     * Only records non-empty stacks; Minecraft sends a use packet and runs the item's use.
     */
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack == ItemStack.f_41583_) return InteractionResult.PASS;
        used.add(stack);
        return InteractionResult.SUCCESS;
    }
}
