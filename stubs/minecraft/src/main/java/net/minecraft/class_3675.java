package net.minecraft;

/** Stand-in for the input constants (Mojang: InputConstants): the key types and the unbound key. */
public final class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    private class_3675() {
    }

    /** A key code (Mojang: InputConstants.Key). */
    public static final class class_306 {
        private final int value;

        class_306(int value) {
            this.value = value;
        }

        public int method_1444() {
            return this.value;
        }
    }

    /** The kind of key code (Mojang: InputConstants.Type). */
    public enum class_307 {
        field_1668
    }
}
