// Stand-in for Forge's event posted after the world is rendered.
package net.minecraftforge.client.event;

public class RenderWorldLastEvent {
}
