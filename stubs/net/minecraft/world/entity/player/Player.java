// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends Entity {
    public float yRot, xRot;
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    /**
     * Fixed standing eye height; Minecraft varies it with pose.
     */
    public Vec3 m_20299_(float partialTick) { return position.m_82549_(new Vec3(0, 1.62, 0)); }

    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void turn(double dYRot, double dXRot) {
        yRot += (float) dYRot * 0.15F;
        // Unlike Minecraft, previous-tick rotations are not updated.
        xRot = Math.max(-90, Math.min(90, xRot + (float) dXRot * 0.15F));
    }

    public abstract void m_5661_(Component message, boolean actionBar);
}
