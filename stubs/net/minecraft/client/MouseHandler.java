// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class MouseHandler {
    private double xpos, ypos, f_91516_, f_91517_;

    public double m_91589_() { return xpos; }

    public double m_91594_() { return ypos; }

    public void m_91561_(long window, double x, double y) {
        // Accumulates every move; Minecraft does so only while the mouse is grabbed.
        f_91516_ += x - xpos;
        f_91517_ += y - ypos;
        m_91523_();
        xpos = x;
        ypos = y;
    }

    public void m_91523_() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) player.turn(f_91516_, f_91517_);
        f_91516_ = 0;
        f_91517_ = 0;
    }
}
