/*
 * Shows a message in the LabyMod chat behind a fixed colored prefix, unless disabled.
 */
package app.guard;

import net.labymod.main.LabyMod;

public class GuardChat
{
	public static boolean disabled;
	
	public static void sendChatMessage(final String message)
	{
		if (!disabled)
		{
			LabyMod.getInstance().displayMessageInChat("§8[§4§lUserGuard§8]§c " + message);
		}
	}
}
