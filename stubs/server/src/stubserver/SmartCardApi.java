/*
 * Stand-in server for the app's made-up hosts: (area in progress).
 */
package stubserver;

final class SmartCardApi {
    private SmartCardApi() {
    }

    static void register() {
    }
}
