package net.minecraft;

/** Stand-in for the game modes (Mojang: GameType): survival, creative and spectator. */
public enum class_1934 {
    field_9215,
    field_9220,
    field_9219;

    public static class_1934 byName(String name) {
        switch (name) {
            case "survival":
                return field_9215;
            case "creative":
                return field_9220;
            case "spectator":
                return field_9219;
            default:
                throw new IllegalArgumentException("unknown game mode " + name);
        }
    }
}
