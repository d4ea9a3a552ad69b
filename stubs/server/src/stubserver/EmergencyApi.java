/*
 * Stand-in server for the app's made-up hosts: (area in progress).
 */
package stubserver;

final class EmergencyApi {
    private EmergencyApi() {
    }

    static void register() {
    }
}
