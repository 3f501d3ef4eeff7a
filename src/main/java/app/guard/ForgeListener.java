/*
 * On each Forge RenderWorldLastEvent, which fires once per rendered frame after the world is
 * drawn, asks the shared GroupRenderer to draw the shown groups.
 */
package app.guard;

import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.userstudios.UserGuard;

public class ForgeListener {

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        UserGuard.getInstance().getGroupRenderer().render();
    }
}
