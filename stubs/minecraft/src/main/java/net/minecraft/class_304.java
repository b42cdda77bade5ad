package net.minecraft;

/** Stand-in for a key mapping (Mojang: KeyMapping): a named key that queues clicks until consumed. */
public class class_304 {
    private final String name;
    private final class_11900 category;
    private int clicks;

    public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return this.name;
    }

    public void click() {
        this.clicks++;
    }

    public boolean method_1436() {
        if (this.clicks == 0) {
            return false;
        }
        this.clicks--;
        return true;
    }

    /** A controls-list category (Mojang: KeyMapping.Category), named by its id. */
    public static final class class_11900 {
        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
