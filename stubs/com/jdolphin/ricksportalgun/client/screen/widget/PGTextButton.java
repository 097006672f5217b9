// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen.widget;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PGTextButton extends Button {
    public PGTextButton(int x, int y, int width, int height, Component message, OnPress onPress, Font font) {
        super(x, y, width, height, message, onPress);
    }

    public void setTextColour(int colour) { textColour = colour; }
}
