/*
 * Holds the German chat texts and plot command templates used when a player is refused, in two
 * forms: instance string fields and a static key-to-text map that init fills. The map is shared by
 * every instance, so init on any one fills it for all, and the lookup and edit methods all act on
 * that same map. The static disabled flag turns each map operation into a no-op; reads then give
 * null and hasEntry gives true.
 */
package app.guard;

import java.util.HashMap;

public class GuardMessages
{
	/**
	 * A raw map from short keys such as "rank" to text, created when the class loads, because
	 * disabled still has its default false value when the static block runs.
	 */
	public static HashMap entries;
	/**
	 * Selects the branch taken in the constructor and in init; values outside 1 to 4 fall through
	 * to the normal path.
	 */
	public static int state;
	public static boolean disabled;
	/**
	 * The %rank% and %player% placeholders in these templates are left as-is; nothing in this
	 * class fills them in.
	 */
	public String messageYeezys = "Du darfst auf diesem Plot keine Yeezys tragen!";
	public String messageRestricted = "Du darfst diesen Bereich nicht betreten!";
	public String messageMobile = "Du darfst dieses Plot als Handy-Spieler nicht betreten. Schreibe mir 'request unban'!";
	public String messageRank = "Du darfst dieses Plot als %rank% nicht betreten. Schreibe mir 'request unban'!";
	public String messageScammer = "Du wurdest als Scammer erkannt. Schreibe mir 'request unban'!";
	public String messageUnbanSent = "Dein Entbannungsantrag wurde an den Besitzer weitergeleitet!";
	public String commandKick = "/p kick %player%";
	public String commandDeny = "/p deny %player%";
	static
	{
		if (!disabled)
		{
			GuardMessages.entries = new HashMap();
		}
	}
	
	/**
	 * Reassigns each field the same literal its declaration already gave it, so a new instance
	 * holds the default texts.
	 */
	public GuardMessages()
	{
		this.messageYeezys = "Du darfst auf diesem Plot keine Yeezys tragen!";
		this.messageRestricted = "Du darfst diesen Bereich nicht betreten!";
		this.messageMobile = "Du darfst dieses Plot als Handy-Spieler nicht betreten. Schreibe mir 'request unban'!";
		this.messageRank = "Du darfst dieses Plot als %rank% nicht betreten. Schreibe mir 'request unban'!";
		// States 1 to 4 never leave this loop
		switch (GuardMessages.state)
		{
		case 1:
		case 2:
		case 3:
		case 4:
			while (true)
			{
			}
		}
		this.messageScammer = "Du wurdest als Scammer erkannt. Schreibe mir 'request unban'!";
		this.messageUnbanSent = "Dein Entbannungsantrag wurde an den Besitzer weitergeleitet!";
		this.commandKick = "/p kick %player%";
		this.commandDeny = "/p deny %player%";
	}
	
	/**
	 * Puts eight keys into the shared map in a fixed order, each step guarded by disabled. The
	 * kick and deny templates come last, after the state check, so under states 1 to 3 they are
	 * never added.
	 */
	public void init()
	{
		if (!disabled)
		{
			this.addEntry("yeezys", "Du darfst auf diesem Plot keine Yeezys tragen!");
			if (!disabled)
			{
				this.addEntry("positions", "Du darfst diesen Bereich nicht betreten!");
				if (!disabled)
				{
					this.addEntry("device", "Du darfst dieses Plot als Handy-Spieler nicht betreten. Schreibe mir 'request unban'!");
					if (!disabled)
					{
						this.addEntry("rank", "Du darfst dieses Plot als %rank% nicht betreten. Schreibe mir 'request unban'!");
						if (!disabled)
						{
							this.addEntry("scammer", "Du wurdest als Scammer erkannt. Schreibe mir 'request unban'!");
							if (!disabled)
							{
								this.addEntry("unban", "Dein Entbannungsantrag wurde an den Besitzer weitergeleitet!");
								if (!disabled)
								{
									// States 1 to 3 never get past this point
									switch (GuardMessages.state)
									{
									case 1:
									case 2:
									case 3:
										while (!disabled)
										{
										}
										return;
									}
									if (!disabled)
									{
										this.addEntry("kick", "/p kick %player%");
										if (!disabled)
										{
											this.addEntry("deny", "/p deny %player%");
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	public boolean hasEntry(final String key)
	{
		// Gives true whenever disabled is set, whatever the key; otherwise it is a plain
		// containsKey on the shared map.
		return disabled || this.entries.containsKey(key);
	}
	
	public String getEntry(final String key)
	{
		// The cast is needed because the map is raw; a missing key and a disabled class both give
		// null.
		return (String)((!disabled) ? this.entries.get(key) : null);
	}
	
	public void addEntry(final String key, final String value)
	{
		if (!disabled)
		{
			// put replaces any existing value, so running init again restores the default text for
			// each of its keys.
			this.entries.put(key, value);
		}
	}
	
	public void removeEntry(final String key)
	{
		if (!disabled)
		{
			this.entries.remove(key);
		}
	}
	
	public HashMap getEntries()
	{
		// Returns the live shared map itself, so a caller's changes show up for every instance.
		return (!disabled) ? this.entries : null;
	}
}
