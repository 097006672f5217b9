// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {}

    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private final InteractionHand hand;

        public InteractionKeyMappingTriggered(int button, InteractionHand hand) { this.button = button; this.hand = hand; }

        public boolean isAttack() { return button == 0; }

        public boolean isUseItem() { return button == 1; }

        public InteractionHand getHand() { return hand; }
    }
}
