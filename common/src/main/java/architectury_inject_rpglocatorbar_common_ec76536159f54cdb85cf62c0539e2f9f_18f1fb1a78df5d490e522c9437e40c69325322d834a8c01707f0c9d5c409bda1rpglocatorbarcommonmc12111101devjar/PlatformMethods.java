/*
 * Reports the fixed platform identifier "fabric" to any caller that asks which loader is running.
 */
package architectury_inject_rpglocatorbar_common_ec76536159f54cdb85cf62c0539e2f9f_18f1fb1a78df5d490e522c9437e40c69325322d834a8c01707f0c9d5c409bda1rpglocatorbarcommonmc12111101devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
