/*
 * A LabyMod settings ControlElement whose enabled flag, hoverable flag and reported width come
 * only from fixed integer expressions, not from stored state.
 */
package app.guard;

import net.labymod.settings.elements.ControlElement;

public class GuardControlElement extends ControlElement
{
	public static boolean disabled;
	
	public GuardControlElement(final String displayName, final IconData iconData)
	{
		super(displayName, iconData);
		
		// Each flag is true exactly when its constant expression is nonzero, and no constructor
		// argument feeds into it.
		this.setSettingEnabled((((0x728146b7 ^ 0xa7714ed ^ 0x36ee46ac) >> 4 & 0x14badd9 ^ 0x418149)
				- ((0x304f5c6 ^ 0x2a740d5) >>> 3 ^ 0x10d225e6) - ((0x3acf8d2 | 0x1d3f4b9) >> 4 >>> 3 ^ 0x6206491a))
				/ (11 << 4 >> 2 ^ 8) / (56 << 1 << 4 >>> 3 >>> 4 ^ 0x77) + (143514 << 2 << 2 ^ 0x25c965) != 0);
		this.setHoverable(((((0x24624e95 | 0xf432c2d) >> 2 | 0xb116b34) ^ 0xbd9fbbf) % (91 >>> 3 << 2 & 0x11 ^ 0xad)
				+ (95811198 >> 1 >> 1 ^ 0x17d44dc0)) / (1 >>> 1 >> 1 ^ 0x3d) + (101484785 >> 4 ^ 0x28fe2f ^ 0xffe89443)
				!= 0);
	}
	
	public int getObjectWidth()
	{
		if (!disabled)
		{
			// This value is built from constants alone, so every instance reports the same width
			// while the shared disabled flag is false.
			return (693177662 >> 3 >> 2 >>> 1 ^ 0x5b9fae ^ 0x51e8dcec) % (((0xc3 | 5) << 3 | 0x349) << 4 ^ 0x7754)
					/ ((0x4e & 0x30) >>> 3 & 0x560fe1f7 ^ 0x4bcf6402 ^ 0x4bcf6496)
					+ ((350248251 >> 1 | 0x3c666b8 | 0xa490095) >>> 4 >>> 2 ^ 0x2ffdba);
		}
		// This other fixed width applies to all instances once disabled is set.
		return 1437349564;
	}
}
