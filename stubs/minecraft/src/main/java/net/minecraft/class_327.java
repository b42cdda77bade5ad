package net.minecraft;

/** Stand-in for the font (Mojang: Font); the level number is printed, so it holds nothing. */
public class class_327 {
}
