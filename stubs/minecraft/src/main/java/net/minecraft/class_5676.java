package net.minecraft;

import java.util.List;

/**
 * Stand-in for a cycle button (Mojang: CycleButton), here the on/off kind: a click moves to the
 * next value and calls back; the message reads "label: ON" or "label: OFF".
 */
public class class_5676<T> extends class_339 {
    private final class_2561 label;
    private final List<T> values;
    private final OnValueChange<T> onValueChange;
    private T value;

    private class_5676(class_2561 label, List<T> values, T value, OnValueChange<T> onValueChange) {
        super(label);
        this.label = label;
        this.values = values;
        this.onValueChange = onValueChange;
        this.method_32605(value);
    }

    public static Builder<Boolean> method_32614(boolean initialValue) {
        return new Builder<>(List.of(true, false), initialValue);
    }

    public void method_32605(T value) {
        this.value = value;
        this.method_25355(class_2561.method_43469("options.generic_value", this.label,
                class_2561.method_43471(Boolean.TRUE.equals(value) ? "options.on" : "options.off")));
    }

    @Override
    public void onClick() {
        this.method_32605(this.values.get((this.values.indexOf(this.value) + 1) % this.values.size()));
        this.onValueChange.onValueChange(this, this.value);
    }

    /** Called with the new value after a click (Mojang: CycleButton.OnValueChange). */
    public interface OnValueChange<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    /** Builds a cycle button (Mojang: CycleButton.Builder); place and size are not kept. */
    public static final class Builder<T> {
        private final List<T> values;
        private final T initialValue;

        private Builder(List<T> values, T initialValue) {
            this.values = values;
            this.initialValue = initialValue;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, OnValueChange<T> onValueChange) {
            return new class_5676<>(label, this.values, this.initialValue, onValueChange);
        }
    }
}
