// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(List.of()));
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_204117_(TagKey<Item> tag) { return item.tags.contains(tag); }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() { return tag == null ? tag = new CompoundTag() : tag; }
}
