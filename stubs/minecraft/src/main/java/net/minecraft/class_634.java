package net.minecraft;

/** Stand-in for the client's connection (Mojang: ClientPacketListener), holding the tracked waypoints. */
public class class_634 {
    private final WaypointManager waypoints = new WaypointManager();

    public WaypointManager method_70936() {
        return this.waypoints;
    }

    /** Stand-in for the client's waypoint manager (Mojang: ClientWaypointManager). */
    public static final class WaypointManager {
        public int count;

        public boolean method_70952() {
            return this.count > 0;
        }
    }
}
