// Stand-in for Xaero's World Map.
package xaero.map.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

public class GuiMap extends Screen implements IRightClickableElement {
    private int rightClickX, rightClickY, rightClickZ;
    private ResourceKey<Level> rightClickDim;
    public List<RightClickOption> menu = List.of();

    public GuiMap() { super(Component.m_237119_()); }

    /** Right-click on the map at a block; y is 32767 where the map knows no height. */
    public void rightClick(int x, int y, int z, String dimension) {
        rightClickX = x;
        rightClickY = y;
        rightClickZ = z;
        rightClickDim = new ResourceKey<>(new ResourceLocation(dimension));
        menu = getRightClickOptions();
    }

    @Override
    public ArrayList<RightClickOption> getRightClickOptions() {
        // Offers only a coordinates entry that does nothing; the map mod's menu has more entries,
        // such as waypoint creation.
        ArrayList<RightClickOption> options = new ArrayList<>();
        options.add(new RightClickOption("X: " + rightClickX + ", Z: " + rightClickZ, 0, this) {
            @Override
            public void onAction(Screen screen) {}
        });
        return options;
    }
}
