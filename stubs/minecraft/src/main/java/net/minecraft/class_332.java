package net.minecraft;

/** Stand-in for GuiGraphics: prints each draw, one line each, in the order it is made. */
public class class_332 {
    public void draw(String what) {
        System.out.println(what);
    }

    public void method_71048() {
        this.draw("stratum");
    }
}
