/*
 * Wraps one mutable string on GuardModule; while disabled is set, setValue ignores writes and
 * getValue returns null.
 */
package app.guard;

public class GuardValue extends GuardModule
{
	public String value;
	public static boolean disabled;
	
	public void setValue(final String value)
	{
		if (!disabled)
		{
			this.value = value;
		}
	}
	
	public String getValue()
	{
		return (!disabled) ? this.value : null;
	}
	
	public GuardValue(final String value)
	{
		// Assigns directly, so the value is stored even while disabled is set.
		this.value = value;
	}
}
