package net.minecraft;

/** Stand-in for the frame's partial-tick tracker (Mojang: DeltaTracker); the stand-in game has no timing. */
public class class_9779 {
}
