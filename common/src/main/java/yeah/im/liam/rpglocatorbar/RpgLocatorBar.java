/*
 * Holds the mod identifier used for keys and identifiers, plus a shared init hook that
 * RpgLocatorBarFabric calls and that currently does nothing.
 */
package yeah.im.liam.rpglocatorbar;

public final class RpgLocatorBar {
    public static final String MOD_ID = "rpglocatorbar";

    public static void init() {
    }
}
